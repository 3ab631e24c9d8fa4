// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/** Queries the details of the items; with no store, the listener hears billing unavailable. */
public class m implements Callable<Void> {
    private final i listener;

    public m(d_2 client, String skuType, List<t> skus, i listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(r.c, null);
        return null;
    }
}
