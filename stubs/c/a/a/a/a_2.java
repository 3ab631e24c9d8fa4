// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** Acknowledge parameters: a is the purchase token. */
public class a_2 {
    public String a;
}
