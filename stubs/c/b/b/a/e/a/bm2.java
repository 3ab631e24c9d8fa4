// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.os.RemoteException;

/** The ads manager; R6 runs the initialiser that it is handed. */
public class bm2 {
    public void o1(fn2.a_2 listener) throws RemoteException {
    }

    public void J4(ib adapter) throws RemoteException {
    }

    public void x0() throws RemoteException {
    }

    public void R6(String applicationId, c.b.b.a.c.b_2<? extends Runnable> initializer) throws RemoteException {
        initializer.a.run();
    }
}
