// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a.w;

/** The SDK's initialisation status; a is whether it is ready. */
public class b_2 {
    public final boolean a;

    public b_2(boolean ready) {
        a = ready;
    }
}
