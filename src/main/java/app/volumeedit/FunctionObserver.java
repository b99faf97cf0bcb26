package app.volumeedit;

import ah.i_2;

import androidx.lifecycle.Observer;

import zg.l_2;

/**
 * Adapts a function callback to a LiveData Observer. Equality and hash follow the wrapped
 * callback.
 */
public final class FunctionObserver implements Observer, ah.f_2 {

    public final l_2 callback;

    public FunctionObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final l_2 a() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer that is also an ah.f_2 and whose callback passes i_2.a
        // against this one.
        boolean result = obj instanceof Observer && obj instanceof ah.f_2;
        if (result) {
            l_2 func = ((ah.f_2) obj).a();
            result = i_2.a(callback, func);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
