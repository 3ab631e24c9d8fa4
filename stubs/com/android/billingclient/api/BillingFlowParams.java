// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

import java.util.ArrayList;

/** Billing flow parameters. */
public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
