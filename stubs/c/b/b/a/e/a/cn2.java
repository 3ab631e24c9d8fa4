// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

/** The request that goes to a loader. */
public class cn2 {
}
