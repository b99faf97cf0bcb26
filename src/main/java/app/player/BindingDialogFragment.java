/*
 * Base dialog fragment that builds its ViewBinding lazily from the subclass's createBinding and
 * uses the binding root as its view. It gives subclasses empty hooks: onInitViews, setupObservers
 * and setupListeners after the view is created, and releaseResources before it is destroyed. The
 * isDismissing flag links the lifecycle to showing: onSaveInstanceState sets it, onViewCreated and
 * onResume clear it, and show refuses while it is set. onStart makes the dialog window transparent
 * and sizes it, full screen when isFullScreen is true and full width with content height
 * otherwise.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import app.audiotag.AudioTagInfoDialog;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public abstract class BindingDialogFragment<T extends ViewBinding> extends DialogFragment {
    private Lazy binding;
    public NativeAd dialogState;
    public boolean isDismissing;

    public BindingDialogFragment() {
        // Creates the view binding lazily on first access
        final class BindingFactory extends Lambda<T> implements Function0<T> {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final T invoke() {
                return createBinding();
            }
        }
        binding = LazyKt.lazy(new BindingFactory());
    }

    public abstract T createBinding();

    /**
     * Only AudioTagInfoDialog instances answer true unless a subclass overrides this; onStart
     * reads it each time the dialog starts.
     */
    public boolean isFullScreen() {
        return this instanceof AudioTagInfoDialog;
    }

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        return getBinding().getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // While isDismissing is true, show refuses to show the dialog; onViewCreated and onResume
        // clear it again.
        this.isDismissing = true;
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.isDismissing = false;
        // Hooks run in the order onInitViews, setupObservers, setupListeners; only onInitViews
        // receives the saved state, which is null on a first creation.
        onInitViews(savedInstanceState);
        setupObservers();
        setupListeners();
    }

    @Override
    public final void onDestroyView() {
        releaseResources();
        super.onDestroyView();
        // The next view gets a fresh binding instead of the destroyed view's one
        binding = LazyKt.lazy(new Function0<T>() {
            @Override
            public T invoke() {
                return createBinding();
            }
        });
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
    public void onResume() {
        super.onResume();
        this.isDismissing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so every window step below
        // is skipped then.
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Transparent, so only the binding's own views draw a background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Example: an AudioTagInfoDialog gets MATCH_PARENT by MATCH_PARENT and returns early; any
        // other subclass gets MATCH_PARENT width by WRAP_CONTENT height.
        if (isFullScreen()) {
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return;
            }
            return;
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Either check makes show a silent no-op: the tag is already taken in this manager, or
        // this instance has saved state and has not yet resumed.
        if (manager.findFragmentByTag(tag) != null || this.isDismissing) {
            return;
        }
        super.show(manager, tag);
    }

    public final void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
