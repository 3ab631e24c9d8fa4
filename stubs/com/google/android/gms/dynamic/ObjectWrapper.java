// Stand-in for the mobile ads SDK (no ad server here): only what MainActivity calls. No ad loads by itself.
package com.google.android.gms.dynamic;

/** Wraps an object to hand it to the SDK. */
public class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T object) {
        a = object;
    }
}
