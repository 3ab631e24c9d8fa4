// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import java.util.concurrent.Callable;

/** Acknowledges a purchase; with no store, the listener hears billing unavailable. */
public class z implements Callable<Void> {
    private final b_2 listener;

    public z(d_2 client, a_2 params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.I(r.c);
        return null;
    }
}
