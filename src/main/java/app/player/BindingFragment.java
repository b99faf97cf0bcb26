/*
 * Base fragment that builds its ViewBinding lazily from the subclass's createBinding and returns
 * the binding root as its view. After the view is created it runs setupViews, setupObservers and
 * setupListeners in that order, and releaseResources runs before the view is torn down. The
 * isCreated flag is set when state is saved and cleared on view creation and on resume.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    /**
     * Final and set once: every view this instance creates, including one made after
     * onDestroyView, uses the root of the first binding.
     */
    private final Lazy binding;
    public NativeAd dialogState;
    public boolean isCreated;

    public BindingFragment() {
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
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // isCreated stays true from here until onViewCreated or onResume clears it.
        this.isCreated = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.isCreated = false;
        setupViews();
        setupObservers();
        setupListeners();
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first, then super.onDestroyView.
        releaseResources();
        super.onDestroyView();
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
    public void onResume() {
        super.onResume();
        this.isCreated = false;
    }
}
