// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** The billing results that the client answers with. */
public final class r {
    public static final g b = new g(-2);   // acknowledge not supported
    public static final g c = new g(3);    // billing unavailable
    public static final g d = new g(5);    // already connecting
    public static final g f = new g(5);    // empty item type
    public static final g g = new g(-2);   // extra params not supported
    public static final g h = new g(-2);   // offers not supported
    public static final g i = new g(5);    // empty purchase token
    public static final g j = new g(6);    // internal error
    public static final g k = new g(0);    // ok
    public static final g l = new g(-1);   // service disconnected
    public static final g m = new g(-3);   // service timeout
    public static final g n = new g(-2);   // subscriptions not supported
    public static final g o = new g(-2);   // subscription update not supported
    public static final g p = new g(-2);   // multi-item purchase not supported
}
