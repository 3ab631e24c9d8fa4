// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/** Hands a shown rewarded ad's events to its callback. */
public class oi {
    public final RewardedAdCallback a;

    public oi(RewardedAdCallback callback) {
        a = callback;
    }
}
