/*
 * Implementations should branch on type before using response, which carries nothing for "ERROR".
 */
package app.core.listener;

import app.core.model.RechargeResponse;

/**
 * Receives the outcome of a recharge or bill payment: "RECHARGE" with the parsed reply, or
 * "ERROR" with a message and no reply.
 */
public interface RechargeListener {
    void onResponse(String type, String message, RechargeResponse response);
}
