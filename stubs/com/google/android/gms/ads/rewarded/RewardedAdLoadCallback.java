// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads.rewarded;

/** Told about a rewarded ad's loading. */
public abstract class RewardedAdLoadCallback {
}
