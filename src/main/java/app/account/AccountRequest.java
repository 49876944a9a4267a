/*
 * InfoListRequester calls readRow once per Info row and then store with the whole list; the tag
 * "OP" goes to its constructor. store keeps the operators and builds a second list of
 * ProviderEntry carrying the same code and name in the same order. That way the name can be found
 * by index or by code without the OperatorInfo objects.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.cache.AppCache;
import app.core.model.OperatorInfo;
import app.listener.ResponseListener;
import app.model.ProviderEntry;
import app.network.InfoListRequester;

/**
 * Loads the operators of the payment status check into AppCache.operatorList, and each row's code and
 * name into AppCache.providerEntries (where the check looks up the name it sends), and reports "OP". The
 * Info rows are {OpCode, OpName, OpLogo}, each key optional, as for the gift-card operators.
 */
public class AccountRequest extends InfoListRequester<OperatorInfo> {

    public static AccountRequest instance;

    public AccountRequest(Context context) {
        super(context, "OP");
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
    protected OperatorInfo readRow(JSONObject row) {
        // optString gives an empty string for a missing key instead of throwing, so one incomplete
        // row does not fail the whole list.
        return new OperatorInfo(row.optString("OpCode"), row.optString("OpName"), row.optString("OpLogo"));
    }

    @Override
    protected void store(List<OperatorInfo> rows) {
        AppCache.operatorList = rows;
        // A new list on each load, so entries are replaced rather than appended. Index i here
        // matches index i in operatorList.
        AppCache.providerEntries = new ArrayList<>();
        for (OperatorInfo row : rows) {
            ProviderEntry entry = new ProviderEntry();
            entry.setCode(row.getCode());
            entry.setLabel(row.getName());
            AppCache.providerEntries.add(entry);
        }
    }
}
