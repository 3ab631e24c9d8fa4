// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Queries the purchases made; with no store, there are none. */
public class k implements Callable<Purchase.a_2> {
    public k(d_2 client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(r.k, new ArrayList<>());
    }
}
