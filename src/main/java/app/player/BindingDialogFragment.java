package app.player;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.j0_2;

import app.audiotag.AudioTagInfoDialog;
import app.state.DialogState;

/**
 * Dialog fragment backed by a lazily created binding, with a transparent window and a
 * width-filling layout.
 */
public abstract class BindingDialogFragment<T extends a2.a_2> extends androidx.fragment.app.n_2 {
    public final pg.g binding;
    public DialogState dialogState;
    public boolean isDismissing;

    public BindingDialogFragment() {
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

    public boolean isFullScreen() {
        // Only AudioTagInfoDialog fills the screen by default; subclasses may override this.
        return this instanceof AudioTagInfoDialog;
    }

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
    public void r0(Bundle savedInstanceState) {
        // While isDismissing is true, M0 refuses to show the dialog; u0 and q0 clear it again.
        this.isDismissing = true;
        super.r0(savedInstanceState);
    }

    @Override
    public final void u0(View view, Bundle savedInstanceState) {
        ah.i_2.f(view, "view");
        this.isDismissing = false;
        onInitViews(savedInstanceState);
        setupObservers();
        setupListeners();
    }

    @Override
    public final void m0() {
        releaseResources();
        super.m0();
    }

    public void onInitViews(Bundle savedInstanceState) {
    }

    public void setupObservers() {
    }

    public void setupListeners() {
    }

    public void releaseResources() {
    }

    @Override
    public void q0() {
        W = true;
        this.isDismissing = false;
    }

    @Override
    public void s0() {
        super.s0();
        Dialog dialog = this.B0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Color 0 is fully transparent, so only the binding's own views draw a background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (isFullScreen()) {
            if (window != null) {
                // -1 is MATCH_PARENT in both directions; the other branch uses MATCH_PARENT width
                // and WRAP_CONTENT (-2) height.
                window.setLayout(-1, -1);
                return;
            }
            return;
        }
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void M0(j0_2 manager, String tag) {
        // Skipped when the tag is already in the manager, or while isDismissing is set.
        if (manager.D(tag) != null || this.isDismissing) {
            return;
        }
        super.M0(manager, tag);
    }
}
