/*
 * A lock-free lazy value. Several threads may run the initializer at the same time, but
 * compare-and-set lets only the first result into v, and every caller then returns that winning
 * value. The winner clears the initializer so that later callers skip computing.
 */
package core;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy<T> implements LazyValue<T>, Serializable {
    /**
     * Bound to the field named "v" by reflection; renaming that field makes this lookup fail when
     * the class loads.
     */
    public static final AtomicReferenceFieldUpdater<SafePublicationLazy, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "v");
    /**
     * volatile so that a thread sees the null left by the winner and skips running the initializer
     * again.
     */
    public volatile Function0<? extends T> initializer;
    // Looked up by name through valueUpdater.
    public volatile Object v;

    public SafePublicationLazy(Function0<? extends T> function0) {
        this.initializer = function0;
        this.v = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override // core.LazyValue
    public final T getValue() {
        boolean z;
        T t = (T) this.v;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (t != uninitializedValue) {
            return t;
        }
        // A null initializer means another thread has already stored the value, so the code goes
        // straight to reading v.
        Function0<? extends T> function0 = this.initializer;
        if (function0 != null) {
            T invoke = function0.invoke();
            AtomicReferenceFieldUpdater<SafePublicationLazy, Object> atomicReferenceFieldUpdater = valueUpdater;
            // Retries only while v still holds the sentinel; the loop ends on this thread's
            // success or when another thread's value appears.
            while (true) {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    z = true;
                    break;
                } else if (atomicReferenceFieldUpdater.get(this) != uninitializedValue) {
                    z = false;
                    break;
                }
            }
            // Only the winning thread clears the initializer and returns its own result; other
            // threads discard theirs and read v.
            if (z) {
                this.initializer = null;
                return invoke;
            }
        }
        // v is already set here, because the initializer is cleared only after a successful
        // compare-and-set.
        return (T) this.v;
    }

    public final String toString() {
        if (this.v != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
