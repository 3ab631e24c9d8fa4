// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's feature flags: G2 says whether initialisation is available. */
public final class e0 {
    public static final q<Boolean> G2 = new q<>(true);

    public static void a(Context context) {
    }
}
