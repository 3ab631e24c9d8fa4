// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.e.a.gn2;

/** An interstitial ad; a loads it. */
public class k {
    public final gn2 a;

    public k(Context context) {
        a = new gn2();
    }

    /** Sets the ad unit. */
    public void c(String adUnitId) {
        a.c = adUnitId;
    }

    /** Sets the listener. */
    public void b(c_2 listener) {
        a.d = listener;
    }

    /** Shows the ad when it is loaded, then it is closed and used up. */
    public void e() {
        if (a.e != null && a.e.a) {
            a.e.a = false;
            if (a.d != null) {
                a.d.c();
            }
        }
    }
}
