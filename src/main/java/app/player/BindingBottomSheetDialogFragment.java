/*
 * Base bottom sheet that gets its ViewBinding from the subclass's createBinding through a lazy
 * holder and returns the binding root as its view. Once the view exists it calls setupViews, then
 * setupListeners, then setupObservers. When the view is torn down it calls releaseResources before
 * the framework destroys the view. All four hooks are empty here, so subclasses override only the
 * ones they need.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public abstract class BindingBottomSheetDialogFragment<T extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Not final: onDestroyView swaps in a new lazy holder, so a later view gets a binding from a
     * fresh createBinding call instead of the destroyed one.
     */
    private Lazy binding;

    public BindingBottomSheetDialogFragment() {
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
        setupListeners();
        setupObservers();
    }

    @Override
    public final void onDestroyView() {
        releaseResources();
        super.onDestroyView();
        binding = LazyKt.lazy(this::createBinding);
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
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // If a fragment with this tag is already in the manager, the call is ignored, so repeated
        // show calls do not stack sheets.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
