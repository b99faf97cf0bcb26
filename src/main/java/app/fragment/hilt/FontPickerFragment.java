/*
 * Lets the user choose a font, a shadow style and a text size for a page's text, and writes each
 * choice into a shared PageViewModel. createBinding inflates the layout and checks that each
 * required child view exists. setupViews fills the font and shadow lists from the saved page data
 * and applies its saved size, and setupListeners wires the two size buttons and the seek bar.
 * Every size change goes through setTextSize, which ignores values outside the seek bar range.
 * Otherwise it updates the label, the seek bar, pageData.textSize and textSizeLiveData, and can
 * schedule a follow-up runnable on mainHandler.
 */
package app.fragment.hilt;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FontListAdapter;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter.ShadowAdapter;

import app.binding.FontPickerBinding;
import app.creation.CreationExtrasProvider;
import app.creation.ViewModelStoreOwnerProvider;
import app.util.OwnerProvider;
import app.util.RepeatTouchListener;
import app.creation.ViewModelFactoryProvider;
import app.creation.ViewModelStoreProvider;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;

import app.text.DefaultTypeface;
import textedit.PageData;
import textedit.PageType;

import java.util.ArrayList;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FontPickerFragment extends Hilt_FontPickerFragment {
    public static final int DEFAULT_FONT_INDEX = 0;

    /**
     * Built in setupViews and null until then; setupViews also copies the saved font name into it.
     */
    public FontListAdapter fontPickerAdapter;

    /**
     * Built in setupViews, which fills it with the shadow presets and selects the saved or first
     * one.
     */
    public ShadowAdapter textShadowAdapter;

    public final ViewModelLazy viewModel;

    /**
     * Last accepted size, which the size buttons step by one. It starts at 14 and is replaced in
     * setupViews by pageData.textSize when that value lies between 0 and the seek bar maximum.
     */
    public int currentTextSize = 14;

    /**
     * Bound to the main looper; it is shared with both RepeatTouchListener instances and carries
     * the delayed posts made in setTextSize.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FontPickerFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // LazyThreadSafetyMode.NONE does no synchronization, so the owner is resolved on first use
        // by whichever thread asks; the store, extras and factory providers all share this one
        // lazy and therefore see the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // Nothing is created here; the PageViewModel is only obtained when getViewModel first
        // calls getValue.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PageViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public final PageViewModel getViewModel() {
        return (PageViewModel) this.viewModel.getValue();
    }

    // Bits 2, 4 and 8 of the mask reset fromUser, repeatDown and repeatUp to false.
    public static void setTextSize(FontPickerFragment fragment, int size, boolean fromUser, boolean repeatDown,
            boolean repeatUp, int mask) {
        if ((mask & 2) != 0) {
            fromUser = false;
        }
        if ((mask & 4) != 0) {
            repeatDown = false;
        }
        if ((mask & 8) != 0) {
            repeatUp = false;
        }
        // Accepts 0 up to sbTextSize.getMax() inclusive. For example, with currentTextSize 0 a
        // size-down press asks for -1 and returns here before anything is posted, so a held button
        // stops repeating at either bound.
        boolean inRange;
        if (size <= ((FontPickerBinding) fragment.getBinding()).sbTextSize.getMax() && size >= 0) {
            inRange = true;
        } else {
            inRange = false;
        }
        if (!inRange) {
            return;
        }
        fragment.currentTextSize = size;
        ((FontPickerBinding) fragment.getBinding()).tvSizeContent.setText(String.valueOf(fragment.currentTextSize));
        // Seek bar drags pass fromUser true and leave the bar where the finger put it, while other
        // callers move the bar to match. A programmatic setProgress reports fromUser false, which
        // onProgressChanged ignores, so this call does not re-enter setTextSize.
        if (!fromUser) {
            ((FontPickerBinding) fragment.getBinding()).sbTextSize.setProgress(fragment.currentTextSize);
        }
        PageViewModel viewModel = fragment.getViewModel();
        int textSize = fragment.currentTextSize;
        // The size is both stored in pageData and published through textSizeLiveData, which is set
        // on the main thread here.
        viewModel.pageData.textSize = textSize;
        viewModel.textSizeLiveData.setValue(textSize);
        Handler handler = fragment.mainHandler;
        // While a size button is held, the next step is scheduled after 100 ms.
        if (repeatDown) {
            handler.postDelayed(new PreviousPageRunnable(fragment, repeatDown), 100L);
        } else if (repeatUp) {
            handler.postDelayed(new NextPageRunnable(fragment, repeatUp), 100L);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The root is inflated without a parent and is later cast to ScrollView.
        View view = getLayoutInflater().inflate(R.layout.fragment_edit_font, null, false);
        // missingId always holds the id about to be checked, so the exception below names the
        // first required view that is absent. font_layout and tv_size_label are only checked and
        // are not kept in the binding.
        int missingId = R.id.font_layout;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.font_layout) != null) {
            missingId = R.id.iv_size_down;
            FrameLayout ivSizeDown = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iv_size_down);
            if (ivSizeDown != null) {
                missingId = R.id.iv_size_up;
                FrameLayout ivSizeUp = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iv_size_up);
                if (ivSizeUp != null) {
                    missingId = R.id.rv_fonts;
                    RecyclerView rvFonts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_fonts);
                    if (rvFonts != null) {
                        missingId = R.id.rvShadow;
                        RecyclerView rvShadow = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvShadow);
                        if (rvShadow != null) {
                            missingId = R.id.sbTextSize;
                            AppCompatSeekBar sbTextSize = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextSize);
                            if (sbTextSize != null) {
                                missingId = R.id.tv_size_content;
                                TextView tvSizeContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size_content);
                                if (tvSizeContent != null) {
                                    missingId = R.id.tv_size_label;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_size_label) != null) {
                                        return new FontPickerBinding((ScrollView) view, ivSizeDown, ivSizeUp,
                                                rvFonts, rvShadow, sbTextSize, tvSizeContent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        View ivSizeDown = ((FontPickerBinding) getBinding()).ivSizeDown;
        Handler handler = this.mainHandler;
        final class SizeDownAction extends Lambda implements Function0 {
            SizeDownAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FontPickerFragment fragment = FontPickerFragment.this;
                // Mask 10 (8 plus 2) clears fromUser and repeatUp and keeps repeatDown true, so
                // the size drops by one and a PreviousPageRunnable is posted.
                FontPickerFragment.setTextSize(fragment, fragment.currentTextSize - 1, false, true, false, 10);
                return Unit.INSTANCE;
            }
        }
        ivSizeDown.setOnTouchListener(new RepeatTouchListener(new SizeDownAction(), handler));
        View ivSizeUp = ((FontPickerBinding) getBinding()).ivSizeUp;
        final class SizeUpAction extends Lambda implements Function0 {
            SizeUpAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FontPickerFragment fragment = FontPickerFragment.this;
                // Mask 6 (4 plus 2) clears fromUser and repeatDown and keeps repeatUp true, so the
                // size rises by one and a NextPageRunnable is posted.
                FontPickerFragment.setTextSize(fragment, fragment.currentTextSize + 1, false, false, true, 6);
                return Unit.INSTANCE;
            }
        }
        ivSizeUp.setOnTouchListener(new RepeatTouchListener(new SizeUpAction(), handler));
        ((FontPickerBinding) getBinding()).sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Mask 12 (8 plus 4) clears both repeat flags and keeps fromUser true, so a
                    // drag never resets the bar or schedules a repeat.
                    FontPickerFragment.setTextSize(FontPickerFragment.this, progress, true, false, false, 12);
                }
            }
        });
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void setupViews() {
        Typeface defaultTypeface = DefaultTypeface.typeface;
        // The first entry is an empty path rather than a font file, and the adapter receives the
        // entries in this order.
        ArrayList list = CollectionsKt.arrayListOf(new String[]{"", "fonts/ICIELCROCANTE.OTF", "fonts/SVN_REVOLUTION.TTF",
                "fonts/SVN_REX.TTF", "fonts/SVN_SAF.TTF", "fonts/SVN_SQUARE.TTF", "fonts/ahundredmiles.ttf",
                "fonts/FreeUniversal-Bold.ttf", "fonts/GoodDog.otf", "fonts/Jester.ttf", "fonts/Junction 02.otf",
                "fonts/Laine.ttf", "fonts/NEON.TTF", "fonts/Pacifico.ttf", "fonts/Polsku.ttf",
                "fonts/SansThirteenBlack.ttf", "fonts/Silent Reaction.ttf", "fonts/Sofia-Regular.ttf",
                "fonts/SweetSensations.ttf", "fonts/vinque.ttf", "fonts/waltographUI.ttf"});
        this.fontPickerAdapter = new FontListAdapter(list, requireActivity(), new FontSelectListener(this));
        ((FontPickerBinding) getBinding()).rvFonts.setAdapter(this.fontPickerAdapter);
        // Mask 14 clears all three flags, so the bar is moved to the saved size and nothing is
        // posted. A saved size outside the range is ignored and leaves currentTextSize at 14.
        setTextSize(this, getViewModel().pageData.textSize, false, false, false, 14);
        String fontName = getViewModel().pageData.fontName;
        // Without a saved font name, the adapter's currentTextFont is left untouched. Otherwise
        // notifyDataSetChanged redraws every row so that the shown selection follows the new name.
        if (fontName != null) {
            FontListAdapter fontListAdapter = this.fontPickerAdapter;
            Log.d("tagskia", "setCurrentTextFont: ".concat(fontName));
            fontListAdapter.currentTextFont = fontName;
            fontListAdapter.notifyDataSetChanged();
        }
        this.textShadowAdapter = new ShadowAdapter(new ShadowSelectListener(this));
        ((FontPickerBinding) getBinding()).rvShadow.setAdapter(this.textShadowAdapter);
        // The presets come from PageType.shadowStyles. When no shadow is saved, the first preset
        // is selected, which needs that list to be non-empty.
        ArrayList<PageData.Shadow> shadowStyles = PageType.shadowStyles;
        this.textShadowAdapter.set(shadowStyles);
        PageData.Shadow shadow = getViewModel().pageData.shadow;
        if (shadow != null) {
            this.textShadowAdapter.setCurrentTextShadow(shadow);
        } else {
            this.textShadowAdapter.setCurrentTextShadow(shadowStyles.get(0));
        }
    }
}
