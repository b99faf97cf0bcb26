/*
 * Text-style panel that loads a PageViewModel's page data into two color lists, two switches and
 * five seek bars, and writes the user's edits back. createBinding inflates the layout and checks
 * that its views exist, setupViews copies pageData into the widgets, and setupListeners turns each
 * user drag into a pageData field plus a matching LiveData update. setupObservers shows or hides
 * the blocking view from the background-state LiveData. Opacity is kept as 0..255 in pageData but
 * shown as a 0..100 percentage, so each direction converts.
 */
package app.fragment.hilt;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorAdapter;

import app.binding.TextStyleBinding;

import app.creation.CreationExtrasProvider;
import app.creation.ViewModelStoreOwnerProvider;
import app.util.OwnerProvider;
import app.creation.ViewModelFactoryProvider;
import app.creation.ViewModelStoreProvider;

import com.kyleduo.switchbutton.SwitchButton;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import textedit.PageData;

import kotlin.math.MathKt;
import app.util.ViewUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Overrides the binding and setup hooks of its superclass, and every hook reads or writes the same
 * PageViewModel through getViewModel.
 */
public final class TextStyleFragment extends Hilt_TextStyleFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * Text-color adapter, created in setupViews, so it is null before that runs.
     */
    public ColorAdapter colorAdapter;
    /**
     * Background-color adapter, created in setupViews beside colorAdapter.
     */
    public ColorAdapter backgroundColorAdapter;
    /**
     * Creates the PageViewModel on the first getValue; read it through getViewModel.
     */
    public final ViewModelLazy viewModel;

    public TextStyleFragment() {
        // One lazily built store owner feeds the store, creation-extras and factory providers
        // below, so all three resolve against the same owner; mode NONE means no locking, so it is
        // meant to be touched from a single thread.
        Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new OwnerProvider(this)));
        // createViewModelLazy puts off creating the view model until first access and then uses
        // the store, extras and factory from these providers.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PageViewModel.class), new ViewModelStoreProvider(lazyValue), new CreationExtrasProvider(lazyValue), new ViewModelFactoryProvider(this, lazyValue));
    }


    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is later cast to ScrollView, so the
        // layout's root must be one.
        View root = getLayoutInflater().inflate(R.layout.fragment_edit_color, null, false);
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID being
        // checked, so control drops to the exception below; a full set of views returns from
        // inside the block.
        missingId:
        {
            // This guideline and several labels are only checked for presence and are not passed
            // to the binding.
            id = R.id.guideline5;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.rvBackgroundColor;
            RecyclerView rvBackgroundColor = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvBackgroundColor == null) {
                break missingId;
            }
            id = R.id.rv_colors;
            RecyclerView rvColors = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvColors == null) {
                break missingId;
            }
            id = R.id.sbBackgroundOpacity;
            AppCompatSeekBar sbBackgroundOpacity = (AppCompatSeekBar) ViewBindings.findChildViewById(root, id);
            if (sbBackgroundOpacity == null) {
                break missingId;
            }
            id = R.id.sbBorderRadius;
            AppCompatSeekBar sbBorderRadius = (AppCompatSeekBar) ViewBindings.findChildViewById(root, id);
            if (sbBorderRadius == null) {
                break missingId;
            }
            id = R.id.sbPaddingHeight;
            AppCompatSeekBar sbPaddingHeight = (AppCompatSeekBar) ViewBindings.findChildViewById(root, id);
            if (sbPaddingHeight == null) {
                break missingId;
            }
            id = R.id.sbPaddingWidth;
            AppCompatSeekBar sbPaddingWidth = (AppCompatSeekBar) ViewBindings.findChildViewById(root, id);
            if (sbPaddingWidth == null) {
                break missingId;
            }
            id = R.id.sbTextOpacity;
            AppCompatSeekBar sbTextOpacity = (AppCompatSeekBar) ViewBindings.findChildViewById(root, id);
            if (sbTextOpacity == null) {
                break missingId;
            }
            id = R.id.switchBackground;
            SwitchButton switchBackground = (SwitchButton) ViewBindings.findChildViewById(root, id);
            if (switchBackground == null) {
                break missingId;
            }
            id = R.id.switchBackgroundFull;
            SwitchButton switchBackgroundFull = (SwitchButton) ViewBindings.findChildViewById(root, id);
            if (switchBackgroundFull == null) {
                break missingId;
            }
            id = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tv2;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvBackground;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvBackgroundColorPercent;
            TextView tvBackgroundColorPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvBackgroundColorPercent == null) {
                break missingId;
            }
            id = R.id.tvBackgroundFull;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvBorderRadius;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvBorderRadiusPercent;
            TextView tvBorderRadiusPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvBorderRadiusPercent == null) {
                break missingId;
            }
            id = R.id.tvPaddingHeight;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvPaddingHeightPercent;
            TextView tvPaddingHeightPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvPaddingHeightPercent == null) {
                break missingId;
            }
            id = R.id.tvPaddingWidth;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvPaddingWidthPercent;
            TextView tvPaddingWidthPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvPaddingWidthPercent == null) {
                break missingId;
            }
            id = R.id.tvTextColor;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvTextOpacityPercent;
            TextView tvTextOpacityPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTextOpacityPercent == null) {
                break missingId;
            }
            id = R.id.viewBlockBackground;
            View viewBlockBackground = ViewBindings.findChildViewById(root, id);
            if (viewBlockBackground == null) {
                break missingId;
            }
            // Only the root and the views kept in locals go into the binding, in the constructor's
            // parameter order.
            return new TextStyleBinding((ScrollView) root, rvBackgroundColor, rvColors, sbBackgroundOpacity,
                    sbBorderRadius, sbPaddingHeight, sbPaddingWidth, sbTextOpacity, switchBackground,
                    switchBackgroundFull, tvBackgroundColorPercent, tvBorderRadiusPercent, tvPaddingHeightPercent,
                    tvPaddingWidthPercent, tvTextOpacityPercent, viewBlockBackground);
        }
        // Reached only through a break, so id names the first view missing in the order checked
        // above.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final PageViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy set up in the
        // constructor; later calls return that same instance.
        return (PageViewModel) viewModel.getValue();
    }


    /**
     * Uses the binding from createBinding and creates both adapters, then copies every styled
     * value from pageData into the widgets.
     */
    @Override
    public final void setupViews() {
        // ColorStateList takes the first state set that matches, so entry 0 (not checked) pairs
        // with text_lv1 and entry 1 (checked) with colorPrimaryLight; both arrays must keep the
        // same length and order.
        int[][] checked = {
                {-android.R.attr.state_checked},
                {android.R.attr.state_checked}
        };

        int[] colors = {
                ContextCompat.getColor(requireActivity(), R.color.text_lv1),
                ContextCompat.getColor(requireActivity(), R.color.colorPrimaryLight)
        };

        // One state list serves both switch thumbs.
        ColorStateList stateList = new ColorStateList(checked, colors);
        ((TextStyleBinding) getBinding()).switchBackground.setThumbColor(stateList);
        ((TextStyleBinding) getBinding()).switchBackgroundFull.setThumbColor(stateList);
        // Each adapter gets its own callback object built around this fragment.
        this.colorAdapter = new ColorAdapter(new PositionUpdater(this));
        ((TextStyleBinding) getBinding()).rvColors.setAdapter(this.colorAdapter);
        this.backgroundColorAdapter = new ColorAdapter(new PositionUpdaterAndCheck(this));
        ((TextStyleBinding) getBinding()).rvBackgroundColor.setAdapter(this.backgroundColorAdapter);
        PageData pageData = getViewModel().pageData;
        // Opacities are stored in the 0..255 range and shown as percentages.
        int textOpacityPercent = (int) ((pageData.textOpacity * 100) / 255.0f);
        // Both conversions truncate: a stored 128 gives 12800 / 255 ≈ 50.2, shown as 50%, and 255
        // gives exactly 100%. Padding and border radius go to the bars and labels unchanged, as
        // plain numbers with no percent sign.
        int backgroundOpacityPercent = (int) ((pageData.backgroundOpacity * 100) / 255.0f);
        ((TextStyleBinding) getBinding()).sbPaddingWidth.setProgress(pageData.paddingWidth);
        ((TextStyleBinding) getBinding()).sbPaddingHeight.setProgress(pageData.paddingHeight);
        ((TextStyleBinding) getBinding()).switchBackground.setChecked(pageData.hasBackground);
        ((TextStyleBinding) getBinding()).switchBackgroundFull.setChecked(pageData.showBackgroundFull);
        ((TextStyleBinding) getBinding()).sbBorderRadius.setProgress(pageData.borderRadius);
        ((TextStyleBinding) getBinding()).sbBackgroundOpacity.setProgress(backgroundOpacityPercent);
        ((TextStyleBinding) getBinding()).sbTextOpacity.setProgress(textOpacityPercent);
        ((TextStyleBinding) getBinding()).tvPaddingHeightPercent.setText(String.valueOf(pageData.paddingHeight));
        ((TextStyleBinding) getBinding()).tvPaddingWidthPercent.setText(String.valueOf(pageData.paddingWidth));
        ((TextStyleBinding) getBinding()).tvBorderRadiusPercent.setText(String.valueOf(pageData.borderRadius));
        ((TextStyleBinding) getBinding()).tvTextOpacityPercent.setText(textOpacityPercent + "%");
        ((TextStyleBinding) getBinding()).tvBackgroundColorPercent.setText(backgroundOpacityPercent + "%");
        // Each selectedColor assignment is followed by notifyDataChanged so the adapter refreshes
        // after the stored color is set.
        this.colorAdapter.selectedColor = pageData.textColor;
        this.colorAdapter.notifyDataChanged();
        this.backgroundColorAdapter.selectedColor = pageData.backgroundColor;
        this.backgroundColorAdapter.notifyDataChanged();
    }




    /**
     * Every seek bar listener acts only on user drags. It updates the label first, then the
     * pageData field, then the LiveData, so an observer of the LiveData already finds the new
     * value in pageData. The start and stop tracking callbacks do nothing.
     */
    @Override
    public final void setupListeners() {
        ((TextStyleBinding) getBinding()).switchBackground.setOnCheckedChangeListener(new ShowOptionCheckListener(this));
        ((TextStyleBinding) getBinding()).switchBackgroundFull.setOnCheckedChangeListener(new HideOptionCheckListener(this));
        ((TextStyleBinding) getBinding()).sbTextOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps programmatic setProgress calls, such as those in
                // setupViews, from writing back into the view model.
                if (fromUser) {
                    ((TextStyleBinding) TextStyleFragment.this.getBinding()).tvTextOpacityPercent.setText(progress + "%");
                    PageViewModel paraViewModel = TextStyleFragment.this.getViewModel();
                    // Percent back to 0..255 with rounding: 40 gives 2.55 × 40 ≈ 102, which
                    // setupViews turns back into 40, and 100 gives 255.
                    paraViewModel.pageData.textOpacity = MathKt.roundToInt((255 / 100.0f) * progress);
                    paraViewModel.textOpacityLiveData.setValue(Integer.valueOf(paraViewModel.pageData.textOpacity));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextStyleBinding) getBinding()).sbBackgroundOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ((TextStyleBinding) TextStyleFragment.this.getBinding()).tvBackgroundColorPercent.setText(progress + "%");
                    PageViewModel paraViewModel = TextStyleFragment.this.getViewModel();
                    // Same percent-to-0..255 conversion as the text opacity bar, stored in
                    // backgroundOpacity.
                    paraViewModel.pageData.backgroundOpacity = MathKt.roundToInt((255 / 100.0f) * progress);
                    paraViewModel.backgroundOpacityLiveData.setValue(Integer.valueOf(paraViewModel.pageData.backgroundOpacity));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextStyleBinding) getBinding()).sbBorderRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ((TextStyleBinding) TextStyleFragment.this.getBinding()).tvBorderRadiusPercent.setText(String.valueOf(progress));
                    PageViewModel paraViewModel = TextStyleFragment.this.getViewModel();
                    // Border radius stores the raw progress value with no scaling.
                    paraViewModel.pageData.borderRadius = progress;
                    paraViewModel.borderRadiusLiveData.setValue(Integer.valueOf(progress));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextStyleBinding) getBinding()).sbPaddingWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ((TextStyleBinding) TextStyleFragment.this.getBinding()).tvPaddingWidthPercent.setText(String.valueOf(progress));
                    PageViewModel paraViewModel = TextStyleFragment.this.getViewModel();
                    // Padding width stores the raw progress, like border radius.
                    paraViewModel.pageData.paddingWidth = progress;
                    paraViewModel.paddingWidthLiveData.setValue(Integer.valueOf(progress));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextStyleBinding) getBinding()).sbPaddingHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    ((TextStyleBinding) TextStyleFragment.this.getBinding()).tvPaddingHeightPercent.setText(String.valueOf(progress));
                    PageViewModel paraViewModel = TextStyleFragment.this.getViewModel();
                    // Mirrors the width listener, writing paddingHeight and its LiveData.
                    paraViewModel.pageData.paddingHeight = progress;
                    paraViewModel.paddingHeightLiveData.setValue(Integer.valueOf(progress));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void setupObservers() {
        PageViewModel paraViewModel = getViewModel();
        // Bound to the fragment itself as lifecycle owner; the ObserverAdapter turns each emitted
        // Boolean into a BlockVisibilityHandler call.
        paraViewModel.backgroundStateLiveData.observe(this, new ObserverAdapter(new BlockVisibilityHandler(this)));
    }




    /**
     * Maps the background-state flag to the blocking view: true shows it, false hides it.
     */
    public static final class BlockVisibilityHandler extends Lambda implements Function1 {
        public final TextStyleFragment fragment;

        public BlockVisibilityHandler(TextStyleFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object value) {
            // The value is unboxed, so a null emission throws NullPointerException here.
            if (!((Boolean) value).booleanValue()) {
                View viewBlockBackground = ((TextStyleBinding) fragment.getBinding()).viewBlockBackground;
                ViewUtils.hide(viewBlockBackground);
            } else {
                ViewUtils.show(((TextStyleBinding) fragment.getBinding()).viewBlockBackground);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer; getFunctionDelegate exposes the wrapped
     * function so equals can compare delegates.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverAdapter(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            // Passes each emitted value straight to the function and ignores its return value.
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // The other object must be both an Observer and a FunctionAdapter, otherwise it is
            // never equal.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                // Two adapters are equal when their delegates are equal, even if they are
                // different wrapper objects.
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash comes from the same delegate that equals compares, which keeps the two
            // consistent.
            return this.function.hashCode();
        }
    }
}
