package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.state.DialogState;

/**
 * Fragment backed by a lazily created binding, with setup hooks that run once the view exists.
 */
public abstract class BindingFragment<T extends a2.a_2> extends Fragment {
    public final pg.g binding;
    public DialogState dialogState;
    public boolean isCreated;

    public BindingFragment() {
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
        return getBinding().getRoot();
    }

    @Override
    public final void r0(Bundle savedInstanceState) {
        // isCreated stays true from here until u0 or q0 clears it.
        this.isCreated = true;
    }

    @Override
    public final void u0(View view, Bundle savedInstanceState) {
        ah.i_2.f(view, "view");
        this.isCreated = false;
        // Hook order here is views, observers, listeners.
        setupViews();
        setupObservers();
        setupListeners();
    }

    @Override
    public void m0() {
        // Subclass cleanup runs first, then W is set.
        releaseResources();
        W = true;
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
    public void q0() {
        W = true;
        this.isCreated = false;
    }
}
