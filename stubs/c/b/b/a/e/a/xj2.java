// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

/** Prepares a request for the loader. */
public final class xj2 {
    public static cn2 a(Context context, cn2 request) {
        return request;
    }
}
