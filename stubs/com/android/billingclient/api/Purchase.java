// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A purchase: a is its JSON, b its signature, c the parsed JSON. */
public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /** The answer of a purchases query: a is the list, b the result. */
    public static class a_2 {
        public final List<Purchase> a;
        public final c.a.a.a.g b;

        public a_2(c.a.a.a.g result, List<Purchase> purchases) {
            b = result;
            a = purchases;
        }
    }
}
