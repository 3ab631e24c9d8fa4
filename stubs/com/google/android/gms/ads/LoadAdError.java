// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError {
}
