// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

/** The status kept when initialisation is unavailable. */
public class kn2 {
    public kn2(fn2 manager) {
    }
}
