// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told of purchases made or failed. */
public interface h {
    void J(g billingResult, List<Purchase> purchases);
}
