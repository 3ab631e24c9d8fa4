// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import c.b.b.a.e.a.mi;

/** A rewarded ad; a loads and shows it. */
public class RewardedAd {
    public final mi a;

    public RewardedAd(Context context, String adUnitId) {
        a = new mi(context);
    }
}
