// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

/** Queries the details of the items; with no store, the listener hears billing unavailable. */
public class m implements Callable<Void> {
    private final SkuDetailsResponseListener listener;

    public m(d_2 client, String skuType, List<t> skus, SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onSkuDetailsResponse(r.c, null);
        return null;
    }
}
