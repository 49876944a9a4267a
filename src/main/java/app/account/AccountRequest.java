package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.AppCache;
import app.core.model.OperatorInfo;
import app.listener.ResponseListener;
import app.network.Requester;

/**
 * Loads the operators of the payment status check into AppCache.operatorList and reports "OP". The
 * reply is {Status, Remark, Info: [{OpCode, OpName, OpLogo}]} as for the gift-card operators (Info
 * may come as JSON text; the row keys are optional); a Status other than SUCCESS reports FAILED with
 * the Remark.
 */
public class AccountRequest extends Requester {

    public static AccountRequest instance;

    public AccountRequest(Context context) {
        super(context);
    }

    public static AccountRequest getInstance(Context context) {
        if (instance == null) {
            instance = new AccountRequest(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void read(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        JSONArray info = successInfo(reply);
        if (info == null) {
            return;
        }
        List<OperatorInfo> operators = new ArrayList<>();
        for (int i = 0; i < info.length(); i++) {
            JSONObject row = info.getJSONObject(i);
            operators.add(new OperatorInfo(row.optString("OpCode"), row.optString("OpName"), row.optString("OpLogo")));
        }
        AppCache.operatorList = operators;
        report("OP", reply.optString("Remark"));
    }
}
