/*
 * Shows a dialog offering VIP to unlock a transition effect, naming the effect currently selected
 * in a view model it shares with its activity. The constructor builds a lazy view model from three
 * supplier lambdas, and each supplier reads from the fragment's activity only when the view model
 * is first requested. createBinding inflates the layout and checks that its views exist.
 * onInitViews fills the feature line from the selected effect, and setupListeners attaches
 * handlers to the close and become-VIP buttons, so both must run after the binding has been
 * created.
 */
package app.feature.transition;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import app.media.TransitionCatalog;
import app.player.BindingDialogFragment;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

public final class TransitionUnlockVipDialog
        extends BindingDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public final ViewModelLazy viewModel$delegate;

    /**
     * Supplies the activity's default creation extras to the lazy view model; requireActivity
     * throws IllegalStateException if the fragment is not attached when the view model is first
     * read.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public CreationExtrasSupplier(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which makes the view model the same instance the
     * activity and its other fragments get.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreSupplier(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Supplies the activity's default factory, used to construct the view model when the
     * activity's store does not hold one yet.
     */
    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactorySupplier(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    public TransitionUnlockVipDialog() {
        // The view model is shared with the hosting activity.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class), new TransitionUnlockVipDialog.ViewModelStoreSupplier(this), new TransitionUnlockVipDialog.CreationExtrasSupplier(this), new TransitionUnlockVipDialog.ViewModelFactorySupplier(this));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_transition_unlock_vip, null, false);
        // i2 always holds the ID of the view being looked up, so a failed lookup names that view;
        // for example, if btn_close is absent, the exception message ends with btn_close's
        // resource name.
        int i2 = R.id.btn_become_vip;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_become_vip);
        if (constraintLayout != null) {
            i2 = R.id.btn_close;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (frameLayout != null) {
                i2 = R.id.tv_content_1;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content_1);
                if (textView != null) {
                    i2 = R.id.tv_content_2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content_2);
                    if (textView2 != null) {
                        i2 = R.id.tv_feature_use;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feature_use);
                        if (textView3 != null) {
                            i2 = R.id.tv_title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView4 != null) {
                                // Reached only when all six lookups found their views.
                                return new DialogBinding(
                                        (ConstraintLayout) view,
                                        constraintLayout,
                                        frameLayout,
                                        textView3
                                );
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(i2)
        );
    }

    @Override
    public final void onInitViews(final Bundle savedInstanceState) {
        // getValue creates or fetches the shared view model on first use, so this needs the dialog
        // to be attached to its activity.
        TransitionCatalog.Transition effect = ((QuaveRioViewModel) this.viewModel$delegate.getValue()).selectedEffect;
        // With no selected effect, tvFeatureUse keeps the layout's text; otherwise the effect's
        // name resource is resolved first and passed as the format argument of
        // effect_name_selected.
        if (effect != null) {
            ((DialogBinding) this.getBinding()).tvFeatureUse.setText(
                    this.getString(
                            R.string.effect_name_selected,
                            this.getString(effect.nameRes)
                    )
            );
        }
    }

    @Override
    public final void setupListeners() {
        DialogBinding dialogBinding = (DialogBinding) this.getBinding();
        // Both listeners receive this dialog and are set on views of the current binding, so this
        // must run after createBinding has produced it.
        dialogBinding.btnClose.setOnClickListener(new ViewClickListener(8, this));
        DialogBinding dialogBinding2 = (DialogBinding) this.getBinding();
        dialogBinding2.btnBecomeVip.setOnClickListener(new ClickDispatcher(12, this));
    }
}
