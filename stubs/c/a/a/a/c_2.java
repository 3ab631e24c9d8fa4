// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** The billing client type that MainActivity holds; d_2 is the one implementation. */
public abstract class c_2 {
}
