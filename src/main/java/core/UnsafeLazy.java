/*
 * A lazy value with no synchronization. The first getValue runs the initializer, caches the result
 * and drops the initializer. Nothing guards the check, so concurrent first calls can each run the
 * initializer.
 */
package core;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnsafeLazy<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object value;

    public UnsafeLazy(Function0<? extends T> function0) {
        this.initializer = function0;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override // core.LazyValue
    public final T getValue() {
        // Comparing against the sentinel rather than null lets a null result be cached.
        if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> function0 = this.initializer;
            Intrinsics.checkNotNull(function0);
            this.value = function0.invoke();
            // Once this is cleared, the sentinel check keeps later calls from reaching the null
            // initializer.
            this.initializer = null;
        }
        return (T) this.value;
    }

    public final String toString() {
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
