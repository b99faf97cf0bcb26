/*
 * Sticker picker screen with three lists: packages, the stickers of the chosen package, and
 * stickers already added. Packages come from StickerViewModel. The added stickers and selected
 * time come from QuaveRioViewModel, which lives in the host activity's ViewModelStore and is
 * therefore shared with that activity. setupViews must run before setupObservers, because the
 * packages observer throws if emojiAdapter is unset; the sticker adapter is only built when the
 * first packages update arrives. Picking a sticker loads its bitmap through StickerLoadCallback,
 * while selecting or removing an added sticker is handed to QuaveRioActivity.
 */
package app.sticker2;

import android.content.Context;

import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;

import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import app.binding.StickerBinding;
import app.player.BaseBindingAdapter;
import app.player.BindingFragment;
import app.click.ActionClickListener2;
import app.click.ActionClickListener3;
import app.albetia.ui.ButtonClickListener;

import editor.model.MediaInfo;

import sticker.BitmapSticker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class StickerFragment extends BindingFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until setupViews runs; the added-sticker and selected-time observers skip their work
     * while it is null.
     */
    public AddedStickerAdapter stickerAddedAdapter;
    /**
     * Set in setupViews; the packages observer throws an uninitialized-property exception if it is
     * still null.
     */
    public PackageAdapter emojiAdapter;
    /**
     * Built on the first packages update, using the first package; until then package clicks do
     * nothing.
     */
    public StickerAdapter stickerAdapter;
    /**
     * Resolved on the first getValue, against the owner that FragmentSupplier produces.
     */
    public final ViewModelLazy stickerViewModel;
    /**
     * Resolved on the first getValue, against the host activity's store, extras and factory.
     */
    public final ViewModelLazy imageViewModel;
    /**
     * Holds the host activity once it has been read.
     */
    public final Lazy activity;

    /**
     * StickerViewModel is owned by this fragment through FragmentSupplier. QuaveRioViewModel
     * goes through the separate store, extras and factory suppliers, so its added stickers and
     * selected time come from a different owner.
     */
    public StickerFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // With LazyThreadSafetyMode.NONE the owner is computed once without locking. The store,
        // extras and factory suppliers all read this one Lazy, so they see the same owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        stickerViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StickerViewModel.class), new ViewModelStoreSupplier(owner), new ViewModelExtrasSupplier(owner), new ViewModelFactorySupplier(this, owner));
        // The suppliers call requireActivity, which throws IllegalStateException if this view
        // model is first read while the fragment is not attached.
        imageViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class), new FragmentStoreOwner(this), new FragmentExtrasProvider(this), new FragmentFactoryProvider(this));
        // The host is read on first use, not at construction. The cast throws ClassCastException
        // if the host is not an QuaveRioActivity.
        final class ActivityProvider extends Lambda implements Function0 {
            public ActivityProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (QuaveRioActivity) StickerFragment.this.requireActivity();
            }
        }
        activity = LazyKt.lazy(new ActivityProvider());
    }

    /**
     * The first call fixes the activity; a Lazy never recomputes, so every later call returns that
     * same instance.
     */
    public final QuaveRioActivity getQuaveRioActivity() {
        return (QuaveRioActivity) this.activity.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        return StickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        // selectedTime must already hold a value, or checkNotNull throws. It is copied once: this
        // class never writes selectedIndex again, although StickerBitmapTarget stamps it into
        // every new sticker. Later selectedTime changes reach only the added-sticker adapter.
        StickerViewModel stickerViewModel = (StickerViewModel) this.stickerViewModel.getValue();
        Object value = getImageViewModel().selectedTime.getValue();
        Intrinsics.checkNotNull(value);
        stickerViewModel.selectedIndex = ((Number) value).intValue();
        final class PackageClickListener extends Lambda implements Function1 {
            public PackageClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A package click only swaps the sticker adapter's package and refreshes it.
                // Before the first packages update there is no sticker adapter, so the click has
                // no effect.
                MediaInfo mediaInfo2 = (MediaInfo) o;
                Intrinsics.checkNotNullParameter(mediaInfo2, "it");
                StickerAdapter stickerAdapter = StickerFragment.this.stickerAdapter;
                if (stickerAdapter != null) {
                    stickerAdapter.pack = mediaInfo2;
                    stickerAdapter.refresh();
                }
                return Unit.INSTANCE;
            }
        }
        // Must exist before setupObservers registers the packages observer.
        this.emojiAdapter = new PackageAdapter(requireContext(), new PackageClickListener());
        RecyclerView rvPackage = ((StickerBinding) getBinding()).rvPackage;
        PackageAdapter emojiAdapter = this.emojiAdapter;
        if (emojiAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emojiAdapter");
            throw null;
        }
        rvPackage.setAdapter(emojiAdapter);
        final class AddedStickerClickListener extends Lambda implements Function1 {
            public AddedStickerClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Tapping an added sticker selects it on the host activity; the remove listener
                // below hands removal to the activity the same way.
                BitmapSticker bitmapSticker2 = (BitmapSticker) o;
                Intrinsics.checkNotNullParameter(bitmapSticker2, "it");
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                StickerFragment.this.getQuaveRioActivity().selectSticker(bitmapSticker2);
                return Unit.INSTANCE;
            }
        }
        final class AddedStickerRemoveListener extends Lambda implements Function1 {
            public AddedStickerRemoveListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BitmapSticker bitmapSticker2 = (BitmapSticker) o;
                Intrinsics.checkNotNullParameter(bitmapSticker2, "it");
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                StickerFragment.this.getQuaveRioActivity().removeSticker(bitmapSticker2);
                return Unit.INSTANCE;
            }
        }
        this.stickerAddedAdapter = new AddedStickerAdapter(requireContext(), new AddedStickerClickListener(), new AddedStickerRemoveListener());
        ((StickerBinding) getBinding()).rvStickerAdded.setAdapter(this.stickerAddedAdapter);
    }

    @Override
    public final void setupListeners() {
        ((StickerBinding) getBinding()).btnClose.setOnClickListener(new ActionClickListener2(8, this));
        ((StickerBinding) getBinding()).btnAdd.setOnClickListener(new ButtonClickListener(7, this));
        ((StickerBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener3(8, this));
    }

    @Override
    public final void setupObservers() {
        // Observers are registered against the fragment itself. LiveData delivers only while the
        // fragment is at least started, removes them when it is destroyed, and sends the current
        // value when each becomes active.
        LiveData liveData = ((StickerViewModel) this.stickerViewModel.getValue()).stickers;
        final class PackagesObserver extends Lambda implements Function1 {
            public PackagesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ArrayList arrayList2 = (ArrayList) o;
                StickerFragment stickerFragment = StickerFragment.this;
                BaseBindingAdapter packageAdapter = stickerFragment.emojiAdapter;
                if (packageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(arrayList2, "it");
                packageAdapter.setItems(arrayList2);
                // Only the first update builds the sticker adapter, from the first package: for
                // packages [A, B] the stickers of A are shown, and later updates only refresh the
                // package list. An empty first list makes get(0) throw IndexOutOfBoundsException.
                if (stickerFragment.stickerAdapter == null) {
                    Object first = arrayList2.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "it[0]");
                    MediaInfo pack = (MediaInfo) first;
                    Context context = stickerFragment.requireContext();
                    stickerFragment.stickerAdapter = new StickerAdapter(pack, context, new StickerLoadCallback(stickerFragment));
                    ((StickerBinding) stickerFragment.getBinding()).rvSticker.setAdapter(stickerFragment.stickerAdapter);
                }
                return Unit.INSTANCE;
            }
        }
        PackagesObserver lambdaBase = new PackagesObserver();
        liveData.observe(this, new LiveDataObserver(lambdaBase));
        LiveData liveData2 = getImageViewModel().addedStickers;
        final class AddedStickersObserver extends Lambda implements Function1 {
            public AddedStickersObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ArrayList arrayList = (ArrayList) o;
                int defaultIndex = StickerFragment.DEFAULT_INDEX;
                StickerFragment stickerFragment = StickerFragment.this;
                // The emitted list is not used; the current list is read again from the view
                // model. With no added stickers the browsing lists come back; otherwise the added
                // list is shown and refilled.
                if (stickerFragment.getImageViewModel().getAddedStickerList().isEmpty()) {
                    stickerFragment.hideRecyclers();
                } else {
                    StickerFragment.showRecyclers(stickerFragment);
                    BaseBindingAdapter addedStickerAdapter = stickerFragment.stickerAddedAdapter;
                    if (addedStickerAdapter != null) {
                        addedStickerAdapter.setItems(stickerFragment.getImageViewModel().getAddedStickerList());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        liveData2.observe(this, new LiveDataObserver(new AddedStickersObserver()));
        LiveData liveData3 = getImageViewModel().selectedTime;
        final class SelectedTimeObserver extends Lambda implements Function1 {
            public SelectedTimeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The value may be null and is passed on unchanged; nothing happens before
                // setupViews has created the adapter.
                Integer num2 = (Integer) o;
                AddedStickerAdapter addedStickerAdapter = StickerFragment.this.stickerAddedAdapter;
                if (addedStickerAdapter != null) {
                    addedStickerAdapter.selectedTime = num2;
                }
                return Unit.INSTANCE;
            }
        }
        liveData3.observe(this, new LiveDataObserver(new SelectedTimeObserver()));
    }

    public final QuaveRioViewModel getImageViewModel() {
        return (QuaveRioViewModel) this.imageViewModel.getValue();
    }

    /**
     * Does nothing once isCreated is set. Otherwise it shows the package and sticker lists and
     * hides the added-sticker list.
     */
    public final void hideRecyclers() {
        if (this.isCreated) {
            return;
        }
        RecyclerView recyclerView = ((StickerBinding) getBinding()).rvPackage;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPackage");
        ViewUtils.show(recyclerView);
        RecyclerView recyclerView2 = ((StickerBinding) getBinding()).rvSticker;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvSticker");
        ViewUtils.show(recyclerView2);
        RecyclerView recyclerView3 = ((StickerBinding) getBinding()).rvStickerAdded;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvStickerAdded");
        ViewUtils.hide(recyclerView3);
    }

    /**
     * Mirror of hideRecyclers with the same isCreated guard: it hides the package and sticker
     * lists and shows the added list. It is static and takes the fragment so StickerLoadCallback
     * can call it.
     */
    public static final void showRecyclers(StickerFragment stickerFragment) {
        if (stickerFragment.isCreated) {
            return;
        }
        RecyclerView recyclerView = ((StickerBinding) stickerFragment.getBinding()).rvPackage;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPackage");
        ViewUtils.hide(recyclerView);
        RecyclerView recyclerView2 = ((StickerBinding) stickerFragment.getBinding()).rvSticker;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvSticker");
        ViewUtils.hide(recyclerView2);
        RecyclerView recyclerView3 = ((StickerBinding) stickerFragment.getBinding()).rvStickerAdded;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvStickerAdded");
        ViewUtils.show(recyclerView3);
    }
}
