// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

/** Acknowledge parameters: a is the purchase token. */
public class AcknowledgePurchaseParams {
    public String a;
}
