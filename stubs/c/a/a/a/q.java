// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the billing service; c_4 is told the set-up result. */
public class q implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public e_2 c_4;
    private final d_2 client;

    public q(d_2 client, e_2 listener) {
        this.client = client;
        c_4 = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (a) {
            client.g = service;
            client.a = 2;
            if (!b && c_4 != null) {
                c_4.a(r.k);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.g = null;
        client.a = 0;
    }
}
