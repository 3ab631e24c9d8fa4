// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads.rewarded;

/** Told about a shown rewarded ad. */
public abstract class RewardedAdCallback {
    /** The user watched the ad and earned the reward's amount. */
    public abstract void onUserEarnedReward(int amount);
}
