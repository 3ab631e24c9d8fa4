// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a.w;

/** Told when the SDK is initialised. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
