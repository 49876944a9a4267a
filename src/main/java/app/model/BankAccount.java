package app.model;

/**
 * A bank entry of AppCache.bankAccounts, looked up by code.
 */
public class BankAccount extends CodeLabel {
}
