// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads.initialization;

/** The SDK's initialisation status; a is whether it is ready. */
public class InitializationStatus {
    public final boolean a;

    public InitializationStatus(boolean ready) {
        a = ready;
    }
}
