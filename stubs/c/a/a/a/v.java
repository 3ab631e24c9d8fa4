// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.content.Context;

/** Holds the purchases-updated receiver for the client's context. */
public class v {
    public final Context a;
    public final u b;

    public v(Context context, h listener) {
        a = context;
        b = new u(this, listener);
    }

    /** Unregisters the receiver. */
    public void a() {
        if (b.b) {
            a.unregisterReceiver(b);
            b.b = false;
        }
    }
}
