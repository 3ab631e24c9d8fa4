// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

import c.b.b.a.a.w.c_2;

/** Finishes the initialisation and tells the waiting listeners. */
public class in2 implements Runnable {
    private final fn2 manager;

    public in2(fn2 manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.b_4) {
            manager.d = false;
            manager.e = true;
            for (c_2 listener : manager.a) {
                listener.a(manager.a());
            }
            manager.a.clear();
        }
    }
}
