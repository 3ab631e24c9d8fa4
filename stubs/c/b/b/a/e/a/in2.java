// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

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
            for (OnInitializationCompleteListener listener : manager.a) {
                listener.onInitializationComplete(manager.a());
            }
            manager.a.clear();
        }
    }
}
