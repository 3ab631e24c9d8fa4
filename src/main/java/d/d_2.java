package d;

import java.io.Serializable;

/**
 * Lazily computes its value once, synchronizing on {@link #e}.
 */
public final class d_2<T> implements b_2<T>, Serializable {
    public d.i.a.a_2<? extends T> c;
    public volatile Object d_4;
    public final Object e;

    public d_2(d.i.a.a_2 initializer, Object lock, int defaultsMask) {
        int lockDefaulted = defaultsMask & 2;
        this.c = initializer;
        d_4 = f.a;
        e = this;
    }

    @Override
    public String toString() {
        // toString reports the value without triggering the computation.
        return d_4 != f.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object value = this.d_4;
        f uninitialized = f.a;
        // Fast path: a volatile read avoids locking once d_4 no longer holds f.a.
        if (value != uninitialized) {
            return (T) value;
        }
        synchronized (this.e) {
            // Re-read under the lock so that only the first thread to get here runs the
            // initializer.
            value = this.d_4;
            if (value == uninitialized) {
                d.i.a.a_2<? extends T> initializer = this.c;
                if (initializer == null) {
                    d.i.b.e_2.d();
                    throw null;
                }
                value = initializer.invoke();
                this.d_4 = value;
                // Dropping the initializer lets it be collected. Later calls take the fast path.
                this.c = null;
            }
            return (T) value;
        }
    }
}
