// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

/** The SDK's shared objects: j.f reads feature flags. */
public final class xk2 {
    public static final xk2 j = new xk2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(q<T> flag) {
            return flag.a;
        }
    }
}
