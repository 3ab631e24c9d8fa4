// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

/** Told when a purchase acknowledgement finishes. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
