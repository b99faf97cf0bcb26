package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;

/**
 * Bottom sheet whose view comes from a lazily created binding; subclasses provide createBinding
 * and may override the setup and release hooks.
 */
public abstract class BindingBottomSheetDialogFragment<T extends a2.a_2> extends com.google.android.material.bottomsheet.c_2 {
    public final pg.g binding;

    public BindingBottomSheetDialogFragment() {
        // Creates the view binding lazily on first access
        final class BindingFactory extends ah.j_2<T> implements zg.a_2<T> {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final T c() {
                return createBinding();
            }
        }
        binding = new pg.g<>(new BindingFactory());
    }

    public abstract T createBinding();

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    @Override
    public final View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ah.i_2.f(inflater, "inflater");
        createBinding();
        // The root comes from the cached binding, so later getBinding calls return these same
        // views.
        return getBinding().getRoot();
    }

    @Override
    public final void u0(View view, Bundle savedInstanceState) {
        ah.i_2.f(view, "view");
        // Hooks run only after the view exists, in the order views, listeners, observers.
        setupViews();
        setupListeners();
        setupObservers();
    }

    @Override
    public final void m0() {
        releaseResources();
        super.m0();
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void setupObservers() {
    }

    public void releaseResources() {
    }

    @Override
    public final void s0() {
        super.s0();
    }

    @Override
    public final void M0(j0_2 manager, String tag) {
        // Does nothing when a fragment with this tag is already registered, so repeated calls
        // never add a second sheet.
        if (manager.D(tag) == null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            D0 = false;
            E0 = true;
            transaction.d(0, this, tag, 1);
            C0 = false;
            y0 = transaction.h(false);
        }
    }
}
