// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * The SDK's settings: b_4 locks it, d says it is initialising, e that it is initialised, a holds the
 * listeners to tell, c_4 is the ads manager.
 */
public class fn2 {
    private static fn2 instance;
    public final Object b_4 = new Object();
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public boolean d;
    public boolean e;
    public bm2 c_4;
    public kn2 h_2;

    public static synchronized fn2 e() {
        if (instance == null) {
            instance = new fn2();
        }
        return instance;
    }

    /** The initialisation status. */
    public InitializationStatus a() {
        return new InitializationStatus(e);
    }

    /** The SDK version. */
    public String b() {
        return "stand-in 1.0";
    }

    /** Makes the ads manager. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new bm2();
        }
    }

    /** Hears the SDK's events. */
    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
