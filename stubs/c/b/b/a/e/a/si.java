// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Hands a rewarded ad's loading events to its callback. */
public class si {
    public final RewardedAdLoadCallback a;

    public si(RewardedAdLoadCallback callback) {
        a = callback;
    }
}
