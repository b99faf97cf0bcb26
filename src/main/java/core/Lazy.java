/*
 * A thread-safe lazy value that uses double-checked locking. A read outside the lock returns the
 * cached value. On a miss the thread locks on this object, checks again, runs the initializer
 * once, stores the result and drops the initializer. UNINITIALIZED_VALUE marks the empty state, so
 * a null result is cached like any other.
 */
package core;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Lazy<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    public final Object lock;
    /**
     * volatile so that the unlocked first read sees a value published by another thread.
     */
    public volatile Object value;

    public Lazy(Function0 function0) {
        this.initializer = function0;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override // core.LazyValue
    public final T getValue() {
        T t;
        T t2 = (T) this.value;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path with no locking once the value has been set.
        if (t2 != uninitializedValue) {
            return t2;
        }
        synchronized (this.lock) {
            t = (T) this.value;
            // Checked again because another thread may have filled the value while this one waited
            // for the lock.
            if (t == uninitializedValue) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                t = function0.invoke();
                this.value = t;
                // Cleared only after value is set, so later calls take the fast path and never
                // reach the checkNotNull on a null initializer.
                this.initializer = null;
            }
        }
        return t;
    }

    public final String toString() {
        // Checks the sentinel directly so that printing never triggers initialization.
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
