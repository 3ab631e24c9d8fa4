// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a;

import c.b.b.a.e.a.cn2;

/** An ad request; a is what goes to the loader. */
public class e_2 {
    public final cn2 a = new cn2();

    /** Builds a request. */
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
