// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** A billing result: a is the response code (0 OK, 1 cancelled by the user, others failures). */
public class g {
    public int a;

    public g() {
    }

    g(int responseCode) {
        a = responseCode;
    }
}
