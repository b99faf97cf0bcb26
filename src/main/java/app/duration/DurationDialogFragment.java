/*
 * A bottom-sheet dialog where the user picks a clip duration in whole seconds on a seekbar, or
 * ticks a box to follow the song's own length. It reads song data from a view model scoped to the
 * activity and keeps its own state in a view model scoped to this fragment: defaultDuration in
 * milliseconds, isEnabled and isLoading. setupViews registers LiveData observers that redraw the
 * views. setupListeners seeds the fragment view model from the song values and writes the fixed
 * labels. setupObservers attaches the click, checkbox and seekbar listeners. Seekbar callbacks
 * write back into the view model, and the observers then update the views.
 */
package app.duration;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audiotag.CheckedActions;
import com.norderel.addmusictovideo.databinding.FragmentDurationBinding;
import app.click.ActionClickListener;
import app.click.ActionClickListener2;
import app.click.MultiClickListener;
import app.media.TimeFormatter;
import app.player.BindingBottomSheetDialogFragment;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.util.ViewUtils;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.duration.DurationCustomSeekbar;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Implementing DurationListener lets the seekbar report a chosen value through onValueSelected and
 * its drag state through onToggled.
 */
public final class DurationDialogFragment extends BindingBottomSheetDialogFragment implements DurationListener {
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * This is resolved on the first getDurationViewModel call, and the owner is this fragment, so
     * a new dialog instance gets a fresh view model.
     */
    public final ViewModelLazy durationViewModelLazy;
    /**
     * The store comes from the host activity, so the view model is the same instance that other
     * callers using that activity's store and this class obtain.
     */
    public final ViewModelLazy imageViewModelLazy;

    /** Forwards LiveData changes to a Kotlin function and compares by that function. */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        /**
         * This lambda receives every value the observed LiveData emits.
         */
        public final Function1 function;

        public ObserverAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object o) {
            function.invoke(o);
        }

        /**
         * Equality and hashCode depend only on the wrapped function, so two adapters around the
         * same function count as the same observer.
         */
        @Override
        public final boolean equals(Object o) {
            boolean same;
            if (o instanceof Observer && o instanceof FunctionAdapter) {
                same = Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate());
            } else {
                same = false;
            }
            return same;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so the lazy
     * must not be read before attachment.
     */
    public static final class ActivityStoreProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    public static final class ActivityExtrasProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityExtrasProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Any ViewModel missing from the activity store is built with the activity's default factory,
     * not the fragment's.
     */
    public static final class ActivityFactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * This returns the fragment itself, so the store, extras and factory for the duration view
     * model all come from this fragment.
     */
    public static final class FragmentOwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentOwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * This wraps the owner producer so LazyKt.lazy can compute the owner once and cache it.
     */
    public static final class OwnerInitializer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public OwnerInitializer(FragmentOwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return ownerProducer.invoke();
        }
    }

    /**
     * The owner lazy is read here, and its value must implement ViewModelStoreOwner or the cast
     * fails.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy owner;

        public StoreProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /**
     * If the owner does not provide defaults, or its defaults are null, CreationExtras.Empty is
     * returned so the factory always gets a non-null value.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy owner;

        public ExtrasProducer(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * This uses the owner's default factory and falls back to the fragment's own when the owner
     * has none or returns null. Because the owner here is the fragment, both paths lead to the
     * fragment's factory.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy owner;

        public FactoryProducer(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (defaultsOwner == null
                    || (defaultViewModelProviderFactory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            }
            return defaultViewModelProviderFactory;
        }
    }

    public DurationDialogFragment() {
        // QuaveRioViewModel is resolved through the activity-level store, extras and factory
        // producers. CustomDurationViewModel uses this fragment as its owner, so its state lives
        // only as long as this dialog.
        this.imageViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class),
                new ActivityStoreProducer(this), new ActivityExtrasProducer(this), new ActivityFactoryProducer(this));
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // NONE means no locking. The lazy only returns this fragment, so a repeated computation
        // would give the same object.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer));
        this.durationViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomDurationViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
    }

    /**
     * Reading the value creates or fetches the activity-scoped view model, and it throws if the
     * fragment is not yet attached.
     */
    public final QuaveRioViewModel getImageViewModel() {
        return (QuaveRioViewModel) this.imageViewModelLazy.getValue();
    }

    public final CustomDurationViewModel getDurationViewModel() {
        return (CustomDurationViewModel) this.durationViewModelLazy.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Because the parent is null, the inflated root is returned as is. Its layout_* attributes
        // get no parent to apply to.
        View view = getLayoutInflater().inflate(R.layout.fragment_duration, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first child that could not be found.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            id = R.id.btn_custom;
            TextView btnCustom = (TextView) ViewBindings.findChildViewById(view, R.id.btn_custom);
            if (btnCustom != null) {
                id = R.id.btn_ok;
                FrameLayout btnOk = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_ok);
                if (btnOk != null) {
                    id = R.id.cb_use_song_duration;
                    CheckBox cbUseSongDuration = (CheckBox) ViewBindings.findChildViewById(view,
                            R.id.cb_use_song_duration);
                    if (cbUseSongDuration != null) {
                        id = R.id.layout_parent;
                        LinearLayout layoutParent = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.layout_parent);
                        if (layoutParent != null) {
                            id = R.id.sb_duration;
                            DurationCustomSeekbar sbDuration = (DurationCustomSeekbar) ViewBindings
                                    .findChildViewById(view, R.id.sb_duration);
                            if (sbDuration != null) {
                                id = R.id.tv_end_duration;
                                TextView tvEndDuration = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_end_duration);
                                if (tvEndDuration != null) {
                                    id = R.id.tv_start_duration;
                                    TextView tvStartDuration = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_start_duration);
                                    if (tvStartDuration != null) {
                                        id = R.id.tv_total_duration;
                                        TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_total_duration);
                                        if (tvTotalDuration != null) {
                                            id = R.id.view_overlay;
                                            View viewOverlay = ViewBindings.findChildViewById(view,
                                                    R.id.view_overlay);
                                            if (viewOverlay != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root element must be that type.
                                                return new FragmentDurationBinding((ConstraintLayout) view, btnClose,
                                                        btnCustom, btnOk, cbUseSongDuration, layoutParent, sbDuration,
                                                        tvEndDuration, tvStartDuration, tvTotalDuration, viewOverlay);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only sb_duration is absent, id is still R.id.sb_duration when the chain
        // breaks, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Each emitted songWidth becomes the pixel height of layoutParent. The fragment, not its
        // view, is the lifecycle owner.
        LiveData songWidth = getImageViewModel().songWidth;
        final class LayoutHeightUpdater extends Lambda implements Function1 {
            public LayoutHeightUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null emission would throw when it is unboxed into the int height.
                Integer height = (Integer) o;
                BindingBottomSheetDialogFragment fragment = DurationDialogFragment.this;
                ViewGroup.LayoutParams layoutParams = ((FragmentDurationBinding) fragment.getBinding()).layoutParent
                        .getLayoutParams();
                layoutParams.height = height;
                ((FragmentDurationBinding) fragment.getBinding()).layoutParent.setLayoutParams(layoutParams);
                return Unit.INSTANCE;
            }
        }
        LayoutHeightUpdater layoutHeightUpdater = new LayoutHeightUpdater();
        songWidth.observe(this, new ObserverAdapter(layoutHeightUpdater));
        LiveData isEnabled = getDurationViewModel().isEnabled;
        final class UseSongDurationUpdater extends Lambda implements Function1 {
            public UseSongDurationUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // checked is unboxed for setChecked and the if, so a null value would throw.
                Boolean checked = (Boolean) o;
                BindingBottomSheetDialogFragment fragment = DurationDialogFragment.this;
                CompoundButton checkBox = ((FragmentDurationBinding) fragment.getBinding()).cbUseSongDuration;
                // Changing the checked state from code can fire the checked-change listener that
                // setupObservers attaches.
                checkBox.setChecked(checked);
                // The overlay is visible only while the song duration is in use.
                if (checked) {
                    View overlay = ((FragmentDurationBinding) fragment.getBinding()).viewOverlay;
                    ViewUtils.show(overlay);
                } else {
                    View overlay = ((FragmentDurationBinding) fragment.getBinding()).viewOverlay;
                    ViewUtils.hide(overlay);
                }
                return Unit.INSTANCE;
            }
        }
        isEnabled.observe(this, new ObserverAdapter(new UseSongDurationUpdater()));
        LiveData defaultDuration = getDurationViewModel().defaultDuration;
        final class DurationUpdater extends Lambda implements Function1 {
            public DurationUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The value is in milliseconds. For example, 45000 shows "total" text formatted
                // from 45000 and sets seekbar progress to 45 / 1000 - 10 = 35. Integer division
                // drops partial seconds, so 10999 gives progress 0. Anything under 10000 gives a
                // negative progress, such as 5000 giving -5.
                Integer it = (Integer) o;
                DurationDialogFragment fragment = DurationDialogFragment.this;
                TextView textView = ((FragmentDurationBinding) fragment.getBinding()).tvTotalDuration;
                Object[] format = new Object[1];
                format[0] = TimeFormatter.formatTime(it);
                textView.setText(fragment.getString(R.string.total_s, format));
                ((FragmentDurationBinding) fragment.getBinding()).sbDuration.setCurrentProgress((it.intValue() / 1000) - 10);
                // Above 100 seconds the end label is hidden. For example, 120000 ms gives 120 and
                // progress 110, so the label goes GONE. Exactly 100000 gives 100, which is not
                // greater than 100, so the label stays shown.
                if (it.intValue() / 1000 > 100) {
                    ((FragmentDurationBinding) fragment.getBinding()).tvEndDuration.setVisibility(View.GONE);
                } else {
                    ViewUtils.show(((FragmentDurationBinding) fragment.getBinding()).tvEndDuration);
                }
                return Unit.INSTANCE;
            }
        }
        defaultDuration.observe(this, new ObserverAdapter(new DurationUpdater()));
        LiveData isLoading = getDurationViewModel().isLoading;
        final class LoadingUpdater extends Lambda implements Function1 {
            public LoadingUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The inverted flag means isLoading true disables the controls. A null value would
                // throw when unboxed.
                DurationDialogFragment.this.setControlsEnabled(!(Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        isLoading.observe(this, new ObserverAdapter(new LoadingUpdater()));
    }

    @Override
    public final void setupListeners() {
        // songDuration must already hold a value or checkNotNull throws. The dialog starts from
        // the song's length, not from a previously chosen custom duration.
        CustomDurationViewModel durationViewModel = getDurationViewModel();
        Object songDuration = getImageViewModel().songDuration.getValue();
        Intrinsics.checkNotNull(songDuration);
        int value = ((Number) songDuration).intValue();
        boolean booleanValue = getImageViewModel().useSongDuration;
        // setValue must run on the main thread. Any active observers from setupViews react right
        // away, so the text and progress are set both there and below.
        durationViewModel.defaultDuration.setValue(value);
        durationViewModel.isEnabled.setValue(booleanValue);
        // The total text uses the song duration, which equals the defaultDuration just written.
        TextView textView = ((FragmentDurationBinding) getBinding()).tvTotalDuration;
        Object[] format = new Object[1];
        Object totalDuration = getImageViewModel().songDuration.getValue();
        Intrinsics.checkNotNull(totalDuration);
        format[0] = TimeFormatter.formatTime(((Number) totalDuration).intValue());
        textView.setText(getString(R.string.total_s, format));
        ((FragmentDurationBinding) getBinding()).tvStartDuration.setText(getString(R.string.custom_duration_value, "10"));
        ((FragmentDurationBinding) getBinding()).tvEndDuration.setText(getString(R.string.custom_duration_value, "100"));
        // The labels written above show 10 and 100, matching the seconds offset used for progress.
        DurationCustomSeekbar durationCustomSeekbar = ((FragmentDurationBinding) getBinding()).sbDuration;
        Object value2 = getDurationViewModel().defaultDuration.getValue();
        // This reads back the value set a few lines earlier. With a 60000 ms song, the progress
        // becomes 50.
        Intrinsics.checkNotNull(value2);
        // Seekbar progress counts seconds from the 10 second minimum
        durationCustomSeekbar.setCurrentProgress((((Number) value2).intValue() / 1000) - 10);
    }

    /**
     * The name aside, this attaches input listeners, not LiveData observers. Each listener object
     * receives this fragment, and the seekbar reports back through
     * setDurationCustomListener(this).
     */
    @Override
    public final void setupObservers() {
        ((FragmentDurationBinding) getBinding()).btnClose.setOnClickListener(new MultiClickListener(11, this));
        ((FragmentDurationBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener(9, this));
        ((FragmentDurationBinding) getBinding()).sbDuration.setDurationCustomListener(this);
        ((FragmentDurationBinding) getBinding()).cbUseSongDuration.setOnCheckedChangeListener(new CheckedActions(this, 1));
        ((FragmentDurationBinding) getBinding()).btnCustom.setOnClickListener(new ActionClickListener2(6, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // super runs first, then the shared and local state are reset.
        super.onDismiss(dialog);
        // On every dismissal, false is passed to both isToolOpen and isLoading: the tool bar and
        // Export come back, and the loading observer sees a not-loading state.
        MutableLiveData<Boolean> isToolOpen = getImageViewModel().isToolOpen;
        Boolean value = Boolean.FALSE;
        isToolOpen.setValue(value);
        getDurationViewModel().isLoading.setValue(value);
    }

    @Override
    public final void onValueSelected(int seconds) {
        // Seconds are stored as milliseconds. For example, 30 becomes 30000, which DurationUpdater
        // turns back into progress 20 and a total text formatted from 30000.
        getDurationViewModel().defaultDuration.setValue(seconds * 1000);
    }

    @Override
    public final void onToggled(boolean toggled) {
        // The toggle state is stored as isLoading. LoadingUpdater inverts it, so true disables the
        // other controls.
        getDurationViewModel().isLoading.setValue(toggled);
    }

    /** While the seekbar is being dragged the other controls wait. */
    public final void setControlsEnabled(boolean enabled) {
        // btnClose and the seekbar are left untouched, so the dialog can still be closed and the
        // seekbar still responds while the others are disabled.
        FragmentDurationBinding binding = (FragmentDurationBinding) getBinding();
        binding.btnCustom.setEnabled(enabled);
        binding.btnOk.setEnabled(enabled);
        binding.cbUseSongDuration.setEnabled(enabled);
    }

    /**
     * This returns the same activity-scoped instance as getImageViewModel.
     */
    public final QuaveRioViewModel getQuaveRioViewModel() {
        return getImageViewModel();
    }
}
