/*
 * All three arguments are strings, so the amount arrives as text with no numeric check here.
 */
package app.core.plan.listener;

/**
 * Hands an amount picked on the plan screen back to the recharge screen that opened it.
 */
public interface RechargeCallback {
    void onAmountSelected(String amount, String message, String custom);
}
