// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.os.RemoteException;

/** A loading interstitial; a is whether it has loaded, which nothing here sets. */
public class nl2 {
    public boolean a;

    public boolean g0() throws RemoteException {
        return a;
    }
}
