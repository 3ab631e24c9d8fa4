// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** One item id of a details query. */
public class t {
    public final String a;

    public t(String sku) {
        a = sku;
    }
}
