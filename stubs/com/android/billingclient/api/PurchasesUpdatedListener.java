// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

import java.util.List;

/** Told of purchases made or failed. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
