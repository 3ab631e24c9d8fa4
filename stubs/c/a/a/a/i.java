// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Told the details of the queried items. */
public interface i {
    void a(g billingResult, List<SkuDetails> skuDetailsList);
}
