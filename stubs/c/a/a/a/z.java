// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

/** Acknowledges a purchase; with no store, the listener hears billing unavailable. */
public class z implements Callable<Void> {
    private final AcknowledgePurchaseResponseListener listener;

    public z(d_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onAcknowledgePurchaseResponse(r.c);
        return null;
    }
}
