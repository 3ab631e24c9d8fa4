// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The details of an item: a is its JSON, b the parsed JSON. */
public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** The item id. */
    public String a() {
        return b.optString("productId");
    }

    /** The item type. */
    public String b() {
        return b.optString("type");
    }

    /** The package of the item. */
    public String c() {
        return b.optString("skuPackageName");
    }

    @Override
    public String toString() {
        return a();
    }
}
