// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives purchase updates and tells the listener; b says whether it is registered. */
public class u extends BroadcastReceiver {
    public final h a;
    public boolean b;
    public final v c_4;

    public u(v manager, h listener) {
        c_4 = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        g result = new g(intent.getIntExtra("RESPONSE_CODE", 6));
        a.J(result, null);
    }
}
