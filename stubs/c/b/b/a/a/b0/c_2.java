// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.a.b0;

/** Told about a rewarded ad's loading. */
public abstract class c_2 {
}
