// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

/** A rewarded ad: a loads and shows it, b is its context. */
public class mi {
    public final Ad a = new Ad();
    public final Context b;

    public mi(Context context) {
        b = context;
    }

    /** The ad itself. It is loaded only by setLoaded, which only a test calls. */
    public static class Ad {
        private boolean loaded;
        private int rewardAmount;
        private oi callback;

        public void setLoaded(int rewardAmount) {
            this.loaded = true;
            this.rewardAmount = rewardAmount;
        }

        /** Asks for an ad. */
        public void I6(cn2 request, si loadCallback) throws RemoteException {
        }

        /** Whether an ad is loaded. */
        public boolean L() throws RemoteException {
            return loaded;
        }

        /** Sets the callback that hears of the reward. */
        public void P2(oi callback) throws RemoteException {
            this.callback = callback;
        }

        /** Shows the loaded ad: it is used up, and the callback hears that the user earned the reward. */
        public void m4(c.b.b.a.c.b_2<?> activity) throws RemoteException {
            if (loaded) {
                loaded = false;
                if (callback != null) {
                    callback.a.onUserEarnedReward(rewardAmount);
                }
            }
        }
    }
}
