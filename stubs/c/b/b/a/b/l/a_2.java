// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package c.b.b.a.b.l;

import android.util.Log;

/** Checks and logs of the SDK. */
public final class a_2 {
    /** Returns the object, or throws with the message when it is null. */
    public static <T> T h(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void J1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void G1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void Q1(String message) {
        Log.i("Ads", message);
    }
}
