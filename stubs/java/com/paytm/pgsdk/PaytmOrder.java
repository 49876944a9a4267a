package com.paytm.pgsdk;

import java.util.Map;

/**
 * Stand-in for the Paytm payment SDK's order (the SDK is not served): the checkout parameters the
 * app's server signed, ORDER_ID among them.
 */
public class PaytmOrder {

    private final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) {
        this.params = params;
    }

    String getOrderId() {
        return params.get("ORDER_ID");
    }
}
