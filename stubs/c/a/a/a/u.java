// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/** Receives purchase updates and tells the listener; b says whether it is registered. */
public class u extends BroadcastReceiver {
    public final PurchasesUpdatedListener a;
    public boolean b;
    public final v c_4;

    public u(v manager, PurchasesUpdatedListener listener) {
        c_4 = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6));
        a.onPurchasesUpdated(result, null);
    }
}
