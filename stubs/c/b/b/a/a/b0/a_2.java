// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a.b0;

import android.content.Context;

import c.b.b.a.e.a.mi;

/** A rewarded ad; a loads and shows it. */
public class a_2 {
    public final mi a;

    public a_2(Context context, String adUnitId) {
        a = new mi(context);
    }
}
