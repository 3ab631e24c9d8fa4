// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

/** The billing client type that MainActivity holds; BillingClientImpl is the one implementation. */
public abstract class BillingClient {
}
