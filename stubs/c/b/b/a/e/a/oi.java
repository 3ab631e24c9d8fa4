// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import c.b.b.a.a.b0.b_2;

/** Hands a shown rewarded ad's events to its callback. */
public class oi {
    public final b_2 a;

    public oi(b_2 callback) {
        a = callback;
    }
}
