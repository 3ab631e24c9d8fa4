// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.c;

/** Wraps an object to hand it to the SDK. */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
