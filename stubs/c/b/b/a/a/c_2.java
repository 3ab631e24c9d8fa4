// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a;

/** Told what happens to an interstitial: c closed, t failed to load, z loaded. */
public abstract class c_2 {
    public void F() {
    }

    public void c() {
    }

    public void h() {
    }

    public void t(l error) {
    }

    public void x() {
    }

    public void z() {
    }
}
