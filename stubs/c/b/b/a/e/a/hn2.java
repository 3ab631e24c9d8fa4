// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import c.b.b.a.a.w.c_2;

/** Tells a listener the initialisation status. */
public class hn2 implements Runnable {
    private final fn2 manager;
    private final c_2 listener;

    public hn2(fn2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.a());
    }
}
