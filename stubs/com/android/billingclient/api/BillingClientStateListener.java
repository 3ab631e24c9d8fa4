// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

/** Told when the billing set-up finishes. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
