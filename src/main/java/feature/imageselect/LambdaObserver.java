package feature.imageselect;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to a LiveData Observer.
 */
public final class LambdaObserver implements Observer, ah.f_2 {
    public final zg.l_2 function;

    public LambdaObserver(SelectionObserver selectionObserver) {
        this.function = selectionObserver;
    }

    @Override
    public final zg.l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.b(obj);
    }

    /**
     * Two wrappers are equal when they wrap equal functions. hashCode follows the function so the
     * two methods agree.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof ah.f_2)) {
            return ah.i_2.a(this.function, ((ah.f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
