// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a.b0;

/** Told about a shown rewarded ad. */
public abstract class b_2 {
    /** The user watched the ad and earned the reward's amount. */
    public abstract void onUserEarnedReward(int amount);
}
