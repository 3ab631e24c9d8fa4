// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.ads;

import c.b.b.a.e.a.cn2;

/** An ad request; a is what goes to the loader. */
public class AdRequest {
    public final cn2 a = new cn2();

    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
