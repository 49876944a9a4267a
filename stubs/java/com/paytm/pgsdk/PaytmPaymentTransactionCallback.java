package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Stand-in for the Paytm payment SDK's transaction callback (the SDK is not served): how a
 * checkout reports its end. The stand-in service only ever calls onTransactionResponse and
 * onTransactionCancel.
 */
public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle response);

    void onTransactionCancel(String errorMessage, Bundle response);

    void networkNotAvailable();

    void clientAuthenticationFailed(String message);

    void someUIErrorOccurred(String message);

    void onErrorLoadingWebPage(int errorCode, String message, String failingUrl);

    void onBackPressedCancelTransaction();
}
