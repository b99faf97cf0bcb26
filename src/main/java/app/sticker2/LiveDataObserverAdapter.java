package app.sticker2;

import androidx.lifecycle.d0;

/**
 * Wraps a function as a LiveData observer. Equality and hash follow the wrapped function, so two
 * adapters around the same function count as one observer.
 */
public final class LiveDataObserverAdapter implements d0, ah.f_2 {
    public final zg.l_2 function;

    public LiveDataObserverAdapter(zg.l_2 function) {
        super();
        this.function = function;
    }

    @Override
    public final zg.l_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object p1) {
        this.function.b(p1);
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag;
        if (other instanceof d0 && other instanceof ah.f_2) {
            flag = ah.i_2.a(this.function, ((ah.f_2) other).a());
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
