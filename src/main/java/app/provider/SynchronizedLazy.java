/*
 * Computes a value on first request by running a stored initializer, using double-checked locking.
 * After that, a volatile read serves every call without locking. The first caller runs the
 * initializer under the lock, stores the result, then drops the initializer. toString and
 * isInitialized only read the field and never start the computation.
 */
package app.provider;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily computes its value once, synchronizing on {@link #lock}.
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int defaultsMask) {
        this.initializer = initializer;
        value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: a volatile read avoids locking once value no longer holds UNINITIALIZED_VALUE.
        if (value != uninitialized) {
            return (T) value;
        }
        synchronized (this.lock) {
            // Read the field again under the lock, so a thread that waited while another computed
            // the value returns it instead of running the initializer twice.
            value = this.value;
            if (value == uninitialized) {
                Function0<? extends T> initializer = this.initializer;
                if (initializer == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                value = initializer.invoke();
                // Store the value before clearing the initializer, so later callers pass the check
                // above and never reach the now-null initializer.
                this.value = value;
                this.initializer = null;
            }
            return (T) value;
        }
    }
}
