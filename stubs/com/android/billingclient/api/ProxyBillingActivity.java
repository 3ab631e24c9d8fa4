// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** Would show the store's buy screen; with no store, it closes at once. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
