// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

/** A feature flag: a is its value. */
public class q<T> {
    public final T a;

    public q(T value) {
        a = value;
    }
}
