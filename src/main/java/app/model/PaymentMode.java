package app.model;

/**
 * A payment mode, stored by the preferences as JSON under "MODE".
 */
public class PaymentMode extends CodeLabel {
}
