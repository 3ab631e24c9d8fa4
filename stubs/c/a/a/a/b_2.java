// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** Told when a purchase acknowledgement finishes. */
public interface b_2 {
    void I(g billingResult);
}
