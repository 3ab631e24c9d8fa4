// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

/** Tells the details listener that its query timed out. */
public class w implements Runnable {
    private final i listener;

    public w(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
