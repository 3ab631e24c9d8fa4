// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** Told when the billing set-up finishes. */
public interface e_2 {
    void a(g billingResult);
}
