// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class zk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
