/*
 * Parses a JSON array of banner objects into BannerItem objects and replaces AppCache.banners.
 * read handles a reply with content and readEmpty handles the one the Requester base treats as
 * empty. Both paths write the cache before reporting, so the tag's receiver sees the current list.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.cache.AppCache;
import app.listener.ResponseListener;
import app.model.BannerItem;
import app.network.Requester;

/**
 * Loads the home screen's banners, an array of {"imageurl"}, into AppCache.banners and reports
 * "899"; with no banners (an empty reply) the list is emptied and "900" hides the slider.
 */
public class BannerRequest extends Requester {

    public static BannerRequest instance;

    public BannerRequest(Context context) {
        super(context);
    }

    public static BannerRequest getInstance(Context context) {
        if (instance == null) {
            instance = new BannerRequest(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void read(String body) throws Exception {
        // Each element must be an object with imageurl. A bad row throws before the cache is set,
        // so the previous banners stay.
        JSONArray rows = new JSONArray(body);
        List<BannerItem> banners = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            BannerItem banner = new BannerItem();
            banner.setImageUrl(rows.getJSONObject(i).getString("imageurl"));
            banners.add(banner);
        }
        AppCache.banners = banners;
        report("899", "Load");
    }

    @Override
    protected void readEmpty(String body) {
        // An empty list rather than null, so readers can iterate it safely after "900".
        AppCache.banners = new ArrayList<>();
        report("900", "No Record Found!");
    }
}
