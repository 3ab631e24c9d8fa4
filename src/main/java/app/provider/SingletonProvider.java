/*
 * Lazily computes a value from a delegate provider once and keeps returning it. It uses
 * double-checked locking on volatile fields, and it drops the delegate after the value is stored.
 */
package app.provider;

import java.util.Objects;

import javax.inject.Provider;

import dagger.Lazy;

/**
 * Provider that memoizes the value of the supplied provider as soon as it is called the first time.
 */
public final class SingletonProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * A private sentinel that tells an unset value apart from any result, including null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    /**
     * Wraps the provider only when it is not already Lazy; a null provider fails in
     * requireNonNull.
     */
    public static <P extends Provider<T>, T> Lazy<T> asLazy(P provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new SingletonProvider(Objects.requireNonNull(provider));
    }

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.value;
                if (obj == UNINITIALIZED) {
                    obj = this.delegate.get();
                    // The delegate may call get on this provider again from the same thread, and
                    // the monitor is reentrant, so a value may already have been stored. The same
                    // instance is accepted; a different one throws.
                    Object obj2 = this.value;
                    if (obj2 == UNINITIALIZED || obj2 == obj) {
                        this.value = obj;
                        this.delegate = null;
                    } else {
                        String valueOf = String.valueOf(obj2);
                        String valueOf2 = String.valueOf(obj);
                        StringBuilder stringBuilder = new StringBuilder((valueOf.length() + 118) + valueOf2.length());
                        stringBuilder.append("Scoped provider was invoked recursively returning different results: ");
                        stringBuilder.append(valueOf);
                        stringBuilder.append(" & ");
                        stringBuilder.append(valueOf2);
                        stringBuilder.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                }
            }
        }
        return (T) obj;
    }
}
