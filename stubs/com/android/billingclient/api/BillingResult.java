// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

/** A billing result: a is the response code (0 OK, 1 cancelled by the user, others failures). */
public class BillingResult {
    public int a;

    public BillingResult() {
    }

    public BillingResult(int responseCode) {
        a = responseCode;
    }
}
