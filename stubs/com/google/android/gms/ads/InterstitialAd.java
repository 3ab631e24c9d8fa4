// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads;

import android.content.Context;

import c.b.b.a.e.a.gn2;

/** An interstitial ad; a loads it. */
public class InterstitialAd {
    public final gn2 a;

    public InterstitialAd(Context context) {
        a = new gn2();
    }

    /** Sets the ad unit. */
    public void setAdUnitId(String adUnitId) {
        a.c = adUnitId;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        a.d = listener;
    }

    /** Shows the ad when it is loaded, then it is closed and used up. */
    public void show() {
        if (a.e != null && a.e.a) {
            a.e.a = false;
            if (a.d != null) {
                a.d.onAdClosed();
            }
        }
    }
}
