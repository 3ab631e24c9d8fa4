// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import com.android.billingclient.api.BillingResult;

/** The billing results that the client answers with. */
public final class r {
    public static final BillingResult b = new BillingResult(-2);   // acknowledge not supported
    public static final BillingResult c = new BillingResult(3);    // billing unavailable
    public static final BillingResult d = new BillingResult(5);    // already connecting
    public static final BillingResult f = new BillingResult(5);    // empty item type
    public static final BillingResult g = new BillingResult(-2);   // extra params not supported
    public static final BillingResult h = new BillingResult(-2);   // offers not supported
    public static final BillingResult i = new BillingResult(5);    // empty purchase token
    public static final BillingResult j = new BillingResult(6);    // internal error
    public static final BillingResult k = new BillingResult(0);    // ok
    public static final BillingResult l = new BillingResult(-1);   // service disconnected
    public static final BillingResult m = new BillingResult(-3);   // service timeout
    public static final BillingResult n = new BillingResult(-2);   // subscriptions not supported
    public static final BillingResult o = new BillingResult(-2);   // subscription update not supported
    public static final BillingResult p = new BillingResult(-2);   // multi-item purchase not supported
}
