// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** Loads interstitials: c is the ad unit, d the listener, e the ad once a load is asked for. */
public class gn2 {
    public String c;
    public AdListener d;
    public nl2 e;

    public void b(cn2 request) {
        if (e == null) {
            e = new nl2();
        }
        Log.d("Ads", "loadAd: no ad server for " + c);
    }
}
