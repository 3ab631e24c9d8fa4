// Stand-in for the Play billing library (no store service here): only what MainActivity calls.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. a is the connection state (0 disconnected, 1 connecting, 2 connected,
 * 3 closed); g is the bound service. The feature flags stay off: no store says what it supports.
 */
public class d_2 extends c_2 {
    public int a;
    public final String b = "stand-in";
    public final v d;
    public final Context e;
    public final Context f;
    public IBinder g;
    public q h;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p;
    public boolean q;
    public ExecutorService r_2;

    public d_2(String version, Context context, h listener) {
        e = context;
        f = context.getApplicationContext();
        d = new v(f, listener);
    }

    /** Whether the client is connected to the service. */
    public boolean a() {
        return a == 2 && g != null && h != null;
    }

    /** The result that a call gets while the client is not ready. */
    public g b() {
        return a == 0 || a == 3 ? r.l : r.j;
    }

    /** Tells the purchases listener of a failed purchase. */
    public void d(g result) {
        d.b.a.J(result, null);
    }

    /** Runs the call in the background; onTimeout runs on the main thread if it is not done in time. */
    public Future e(Callable callable, long timeoutMillis, Runnable onTimeout) {
        if (r_2 == null) {
            r_2 = Executors.newSingleThreadExecutor();
        }
        try {
            Future future = r_2.submit(callable);
            if (onTimeout != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeoutMillis);
            }
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
