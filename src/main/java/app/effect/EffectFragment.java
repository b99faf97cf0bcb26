/*
 * Runs the effect picker shown inside CutAudioActivity. setupViews seeds this fragment's
 * EffectViewModel from the effect held in the activity-scoped CutAudioViewModel. It then builds an
 * EffectAdapter whose callback pushes each newly picked preset into the activity, updates the
 * activity's label and plays the audio. finishWithEffect hands the picked preset to the activity
 * and resets it, and onEffectUnlocked first records an unlock in SharedPref and then finishes the
 * same way. setupViews must run before onEffectUnlocked, because setupViews is where sharedPref
 * and effectAdapter are set.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import kotlin.LazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.player.BindingFragment;

import app.binding.CutAudioBinding;
import com.norderel.addmusictovideo.databinding.FragmentEffectBinding;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import app.effects.EffectPreset;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.SecondaryClickListener;

import com.norderel.addmusictovideo.cache.SharedPref;

import app.audiotag.UnlockForFreeDialog;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.ArraysKt;

public final class EffectFragment extends BindingFragment implements UnlockForFreeDialog.UnlockCallback {
    public static final int initialPosition = 0;
    public EffectAdapter effectAdapter;
    public SharedPref sharedPref;
    /**
     * Both view models are created on first getValue rather than in the constructor;
     * requireActivity would throw before the fragment is attached.
     */
    public final ViewModelLazy effectViewModel;
    public final ViewModelLazy cutAudioViewModel;

    public EffectFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // The effect view model is scoped to this fragment, resolved lazily through its owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0<ViewModelStoreOwner>) () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // NONE skips synchronization of the owner lazy; the owner it yields is this fragment
        // itself.
        this.effectViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EffectViewModel.class),
                (Function0) () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                (Function0) () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    CreationExtras extras = null;
                    HasDefaultViewModelProviderFactory factoryOwner;
                    // Uses the owner's default creation extras when it offers them, else
                    // CreationExtras.Empty, so the extras passed on are never null.
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                (Function0) () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    // The fallback to this fragment's default factory covers an owner without one;
                    // the owner here is this fragment, so both paths give the same factory.
                    if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                        factory = this.getDefaultViewModelProviderFactory();
                    }
                    Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                    return factory;
                });
        // The cut audio view model is shared with the hosting activity.
        this.cutAudioViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CutAudioViewModel.class),
                (Function0) () -> this.requireActivity().getViewModelStore(),
                (Function0) () -> this.requireActivity().getDefaultViewModelCreationExtras(),
                (Function0) () -> this.requireActivity().getDefaultViewModelProviderFactory());
    }

    /**
     * Called through UnlockForFreeDialog.UnlockCallback. The flag is saved under the name of the
     * view model's selectedEffect. Every row is then rebound so bindItem re-reads the flag and
     * clears that preset's badge, and only after that is the effect applied and the screen closed.
     * Throws UninitializedPropertyAccessException if setupViews has not yet set sharedPref or
     * effectAdapter.
     */
    @Override
    public final void onEffectUnlocked(EffectPreset.Settings effect) {
        SharedPref var10000 = this.sharedPref;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        String var2 = this.getString(this.getEffectViewModel().selectedEffect.nameRes);
        Intrinsics.checkNotNullExpressionValue(var2, "getString(effectViewModel.effect.stringId)");
        // apply writes to disk asynchronously, but the in-memory preferences already hold true, so
        // the rebind just below sees the new value.
        var10000.preferences.edit().putBoolean(var2, true).apply();
        EffectAdapter adapter = this.effectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        this.finishWithEffect();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; id tracks the last view looked up, so the exception names the
        // first one missing from fragment_effect.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_effect, null, false);
        int id = R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_check);
        if (btnCheck != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_warning;
                ImageView btnWarning = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_warning);
                if (btnWarning != null) {
                    id = R.id.rv_effect;
                    RecyclerView rvEffect = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_effect);
                    if (rvEffect != null) {
                        return new FragmentEffectBinding((LinearLayout) view, btnCheck, btnClose, btnWarning, rvEffect);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        this.sharedPref = new SharedPref(this.requireContext());
        EffectViewModel viewModel = this.getEffectViewModel();
        // Copying the activity view model's endPosition into selectedEffect means that finishing
        // without a new pick hands back that same effect.
        EffectPreset.Settings applied = ((CutAudioViewModel) this.cutAudioViewModel.getValue()).endPosition;
        Intrinsics.checkNotNullParameter(applied, "<set-?>");
        viewModel.selectedEffect = applied;
        SharedPref var10000 = this.sharedPref;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Runs on each selection change. flagSecond becomes true for any preset not equal to the
        // normal preset, and startPosition gets the result of EffectPreset.copySettings. The label
        // shows the preset's name, and the effect is applied and played before selectedEffect
        // records it.
        EffectAdapter adapter = new EffectAdapter(var10000, effect -> {
            Intrinsics.checkNotNullParameter(effect, "effect");
            CutAudioActivity activity = (CutAudioActivity) this.requireActivity();
            activity.getViewModel().flagSecond = !Intrinsics.areEqual(EffectPreset.normalPreset, effect);
            activity.getViewModel().startPosition = EffectPreset.copySettings(effect);
            ((CutAudioBinding) activity.getBinding()).tvEffectName.setText(activity.getString(activity.getViewModel().startPosition.nameRes));
            activity.updateEffect(effect);
            activity.playAudio(true);
            this.getEffectViewModel().selectedEffect = effect;
            return Unit.INSTANCE;
        });
        this.effectAdapter = adapter;
        EffectPreset.Settings current = ((CutAudioViewModel) this.cutAudioViewModel.getValue()).endPosition;
        Intrinsics.checkNotNullParameter(current, "effect");
        // indexOf compares with equals. It gives -1 when the held effect is not among the presets,
        // which leaves no row highlighted; for a match at, say, index 2, row 2 is marked selected.
        adapter.notifyItemChanged(adapter.selectedPosition = ArraysKt.indexOf(EffectPreset.presets, current));
        RecyclerView var4 = ((FragmentEffectBinding) this.getBinding()).rvEffect;
        EffectAdapter var3 = this.effectAdapter;
        if (var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
            throw null;
        }
        // The adapter is attached only after selectedPosition is set, so the first bind already
        // highlights the right row.
        var4.setAdapter(var3);
    }

    /**
     * The close, check and warning buttons each get a listener built with the code 1 and a
     * reference to this fragment.
     */
    @Override
    public final void setupListeners() {
        ((FragmentEffectBinding) this.getBinding()).btnClose.setOnClickListener(new ActionClickListener2(1, this));
        ((FragmentEffectBinding) this.getBinding()).btnCheck.setOnClickListener(new SecondaryClickListener(1, this));
        ((FragmentEffectBinding) this.getBinding()).btnWarning.setOnClickListener(new ActionClickListener3(1, this));
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return the same instance.
     */
    public final EffectViewModel getEffectViewModel() {
        return (EffectViewModel) this.effectViewModel.getValue();
    }

    /**
     * The activity must get selectedEffect before it is reset to the normal preset, or the normal
     * preset would be applied instead; the screen then closes through the activity's back
     * handling.
     */
    public final void finishWithEffect() {
        ((CutAudioActivity) this.requireActivity()).applyEffect(this.getEffectViewModel().selectedEffect);
        EffectViewModel viewModel = this.getEffectViewModel();
        EffectPreset.Settings normal = EffectPreset.normalPreset;
        Intrinsics.checkNotNullParameter(normal, "<set-?>");
        viewModel.selectedEffect = normal;
        this.requireActivity().onBackPressed();
    }

    /**
     * Dialog-closed callback from UnlockForFreeDialog.UnlockCallback; it opens VIPActivity.
     */
    @Override
    public final void onDialogClosed() {
        VIPActivity.Launcher.start(this.requireContext());
    }
}
