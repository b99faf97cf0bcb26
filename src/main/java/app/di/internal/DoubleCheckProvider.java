/*
 * Wraps a Provider so that its get runs at most once after a successful first return, and that
 * value is cached for all callers. A private sentinel marks "not yet computed" so that null can be
 * cached too. Double-checked locking on a volatile field keeps later reads lock-free.
 */
package app.di.internal;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        // Avoids wrapping an already caching provider a second time, which would add a redundant
        // lock layer.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider(provider);
    }

    @Override
    public final T get() {
        Object localInstance = instance;
        // Fast path: once instance holds a value, get returns it without locking.
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = provider.get();
                    // The synchronized block is reentrant, so provider.get may call back into get
                    // and store a value first. The same object is accepted, but a different one
                    // throws.
                    Object currentInstance = instance;
                    boolean isInitialized = currentInstance != UNINITIALIZED;
                    if (isInitialized && currentInstance != localInstance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + localInstance
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = localInstance;
                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    provider = null;
                }
            }
        }
        @SuppressWarnings("unchecked")
        T typedInstance = (T) localInstance;
        return typedInstance;
    }
}
