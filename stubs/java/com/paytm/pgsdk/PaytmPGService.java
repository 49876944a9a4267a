package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing stand-in for the Paytm payment SDK's service (the SDK is not served). No checkout opens
 * and nothing is charged: every payment ends unpaid, reported on the main thread through
 * onTransactionCancel with a Bundle holding the order's ORDERID. Only a test's own call to
 * setPaysForTests(true) makes it report the payment as made, through onTransactionResponse.
 */
public class PaytmPGService {

    private static boolean paysForTests;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only; no main code calls it. */
    public static void setPaysForTests(boolean pays) {
        paysForTests = pays;
    }

    /** The client certificate is not used; the app passes null. */
    public synchronized void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    /**
     * Context and both flags are ignored, and the Bundle has only ORDERID and STATUS; the Paytm
     * SDK opens checkout from the context and returns the gateway's full response.
     */
    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("ORDERID", order == null ? null : order.getOrderId());
        final boolean paid = paysForTests;
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onTransactionResponse(response);
                } else {
                    callback.onTransactionCancel("Payment not made", response);
                }
            }
        });
    }
}
