// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** Tells the acknowledge listener that the acknowledgement timed out. */
public class a0 implements Runnable {
    private final b_2 listener;

    public a0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.I(r.m);
    }
}
