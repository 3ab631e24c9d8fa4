// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/** Tells the acknowledge listener that the acknowledgement timed out. */
public class a0 implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public a0(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(r.m);
    }
}
