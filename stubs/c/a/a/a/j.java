// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks for a buy intent; with no store, the answer is billing unavailable. */
public class j implements Callable<Bundle> {
    public j(d_2 client, com.android.billingclient.api.SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", r.c.a);
        return bundle;
    }
}
