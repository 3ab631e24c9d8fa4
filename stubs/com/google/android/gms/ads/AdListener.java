// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads;

/** Told what happens to an interstitial. */
public abstract class AdListener {
    public void F() {
    }

    public void onAdClosed() {
    }

    public void h() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void x() {
    }

    public void onAdLoaded() {
    }
}
