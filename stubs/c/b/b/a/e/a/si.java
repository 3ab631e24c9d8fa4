// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import c.b.b.a.a.b0.c_2;

/** Hands a rewarded ad's loading events to its callback. */
public class si {
    public final c_2 a;

    public si(c_2 callback) {
        a = callback;
    }
}
