/*
 * send stores the listener in the shared instance and then posts the parameters. Requester later
 * calls read with the reply body, or report with a tag and a message. The listener lives in one
 * field of the one instance, so a reply reaches whichever listener the most recent send stored.
 * send must therefore store the listener before post, so it is in place when a reply arrives.
 */
package app.core.recharge;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import app.core.listener.RechargeListener;
import app.core.model.RechargeResponse;
import app.network.Requester;

/**
 * Sends a recharge or bill payment. The reply {statuscode, status, balance, txnid} (txnid only when
 * the payment was taken) reaches the listener as ("RECHARGE", status text, reply) with statuscode
 * as the reply's status and the text as its message and remark; errors come as ("ERROR", message,
 * null) and an empty reply as ("ELSE", message, null).
 */
public class RechargeRequest extends Requester {

    public static RechargeRequest instance;

    private RechargeListener rechargeListener;

    public RechargeRequest(Context context) {
        super(context);
    }

    public static RechargeRequest getInstance(Context context) {
        if (instance == null) {
            instance = new RechargeRequest(context);
        }
        return instance;
    }

    public void send(RechargeListener listener, String url, Map<String, String> params) {
        rechargeListener = listener;
        post(null, url, params);
    }

    @Override
    protected void read(String body) throws Exception {
        // getString throws JSONException when statuscode, status or balance is missing. The
        // exception then leaves read, and the listener is not called from here.
        JSONObject reply = new JSONObject(body);
        RechargeResponse response = new RechargeResponse();
        response.setStatus(reply.getString("statuscode"));
        response.setMessage(reply.getString("status"));
        // The remark is filled from the message, so both hold the same status text.
        response.setRemark(response.getMessage());
        response.setBalance(reply.getString("balance"));
        // optString gives an empty string when txnid is absent, so a reply without it still
        // reaches the listener.
        response.setTxnId(reply.optString("txnid"));
        // Example: {"statuscode":"1","status":"Success","balance":"500"} calls
        // onResponse("RECHARGE", "Success", r), where r has status "1", balance "500" and txnId
        // "".
        rechargeListener.onResponse("RECHARGE", response.getMessage(), response);
    }

    @Override
    protected void report(String tag, String message) {
        rechargeListener.onResponse(tag, message, null);
    }
}
