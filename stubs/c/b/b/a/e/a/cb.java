// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

/** Prepares the SDK for a context. */
public class cb {
    public static cb b;

    public void a(Context context, String applicationId) {
    }
}
