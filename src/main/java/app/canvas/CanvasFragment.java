/*
 * Builds the canvas settings screen: a list of aspect ratios, a list of backgrounds, and close, OK
 * and warning buttons. setupViews preselects each adapter from the shared view model's canvasType
 * and canvasValue, attaches it to its RecyclerView and posts a DelayedAction for it 300 ms later
 * on the main handler. Picks in either list come back through the inner callbacks, which write the
 * new settings into the view model with updateCanvas. setupViews and setupListeners both cast
 * getBinding to CanvasBinding, so they need the binding from createBinding to exist first.
 */
package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BindingFragment;

import app.binding.CanvasBinding;

import app.support.AppUtils;

import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.SecondaryClickListener;
import app.albetia.ui.ActionClickListener3;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.canvas.BackgroundAdapter;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import editor.model.Ratio;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import actions.DelayedAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CanvasFragment extends BindingFragment {

    /**
     * Store, factory and creation extras all come from the hosting activity, so this fragment
     * shares one QuaveRioViewModel with the activity and with any other fragment scoped the same
     * way. It is resolved on first access.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    /**
     * A single Handler on the main looper, created on first use, carries the delayed adapter
     * actions, and releaseResources clears it.
     */
    public final Lazy mainHandlerLazy = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    public RatioAdapter ratioAdapter;
    public BackgroundAdapter backgroundAdapter;

    public static final int DEFAULT_INDEX = 0;

    public final QuaveRioViewModel getViewModel() {
        return (QuaveRioViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to LinearLayout below, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_canvas, null, false);
        // id always holds the view being looked up, so if a view is missing the exception names
        // the first one not found and the later lookups are skipped.
        int id = R.id.btn_close;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
        if (frameLayout != null) {
            id = R.id.btn_ok;
            FrameLayout frameLayout2 = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
            if (frameLayout2 != null) {
                id = R.id.btn_warning;
                FrameLayout frameLayout3 = (FrameLayout) AppUtils.findViewByIdRecursive(view, id);
                if (frameLayout3 != null) {
                    id = R.id.rv_background;
                    RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(view, id);
                    if (recyclerView != null) {
                        id = R.id.rv_ratio;
                        RecyclerView recyclerView2 = (RecyclerView) AppUtils.findViewByIdRecursive(view, id);
                        if (recyclerView2 != null) {
                            return new CanvasBinding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, recyclerView, recyclerView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setupViews() {
        RatioAdapter ratioAdapter = new RatioAdapter(requireContext(), new RatioSelectedCallback());
        int ratioType = getViewModel().canvasType;
        Intrinsics.checkNotNullParameter(ratioType, "ratioType");

        // Worked example with the list built in RatioAdapter: a canvasType of 1 matches the third
        // entry, so selectedPosition becomes 2.
        List<Ratio> ratios = ratioAdapter.dataList;
        Ratio current = null;
        for (Ratio ratio : ratios) {
            if (ratio.ratioType == ratioType) {
                current = ratio;
                break;
            }
        }
        // A ratio type missing from the list selects the first entry
        ratioAdapter.selectedPosition = ratios.indexOf(current == null ? ratios.get(0) : current);
        // Redraws the rows so the preselected ratio shows as selected before any click.
        ratioAdapter.notifyDataSetChanged();
        ((Handler) mainHandlerLazy.getValue()).postDelayed(new DelayedAction(this, 1, ratioAdapter), 300L);

        // The field is assigned only after the delayed action is posted, and that action holds the
        // local adapter directly.
        this.ratioAdapter = ratioAdapter;
        RecyclerView rvRatio = ((CanvasBinding) getBinding()).rvRatio;
        RatioAdapter currentRatioAdapter = this.ratioAdapter;
        if (currentRatioAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratioAdapter");
            throw null;
        }
        rvRatio.setAdapter(currentRatioAdapter);

        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(requireContext(), new BackgroundSelectedCallback());
        // With no stored background, currentPos keeps the adapter's default. A stored color
        // that is not in colors gives -1 from indexOf, so no row shows as selected.
        Integer background = getViewModel().canvasValue;
        if (background != null) {
            backgroundAdapter.updatePos(background.intValue());
        }
        ((Handler) mainHandlerLazy.getValue()).postDelayed(new DelayedAction(this, 5, backgroundAdapter), 300L);

        this.backgroundAdapter = backgroundAdapter;
        RecyclerView rvBackground = ((CanvasBinding) getBinding()).rvBackground;
        BackgroundAdapter currentBackgroundAdapter = this.backgroundAdapter;
        if (currentBackgroundAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundAdapter");
            throw null;
        }
        rvBackground.setAdapter(currentBackgroundAdapter);
    }

    /**
     * Receives the Ratio the user picked and sends its ratioType to updateCanvas as the new canvas
     * type, with true and a null background value.
     */
    private class RatioSelectedCallback extends Lambda implements Function1 {
        RatioSelectedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Ratio ratio = (Ratio) obj;
            Intrinsics.checkNotNullParameter(ratio, "ratio");
            int defaultIndex = CanvasFragment.DEFAULT_INDEX;
            CanvasFragment.this.getViewModel().updateCanvas(true, null, ratio.ratioType);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns a picked background value into a canvas update that keeps the view model's current
     * canvasType.
     */
    private class BackgroundSelectedCallback extends Lambda implements Function1 {
        BackgroundSelectedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The adapter boxes the value with Integer.valueOf, and reading it through Number
            // unboxes it back to an int.
            int value = ((Number) obj).intValue();
            CanvasFragment fragment = CanvasFragment.this;
            // The adapter's click stores the new currentPos before invoking this
            // callback, so the check below sees the row that was just clicked.
            BackgroundAdapter adapter = fragment.backgroundAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundAdapter");
                throw null;
            }
            // The first entry passes no background value
            Integer background = adapter.getCurrentPos() != 0 ? Integer.valueOf(value) : null;
            // For example, a click on any row other than 0 sends that row's value, while a click
            // on row 0 sends null. Either way the canvas type stays unchanged.
            fragment.getViewModel().updateCanvas(true, background, fragment.getViewModel().canvasType);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each listener is given this fragment and an integer argument, and what each button does is
     * decided inside those listener classes.
     */
    @Override
    public void setupListeners() {
        ((CanvasBinding) getBinding()).btnClose.setOnClickListener(new ActionClickListener2(8, this));
        ((CanvasBinding) getBinding()).btnOk.setOnClickListener(new SecondaryClickListener(6, this));
        ((CanvasBinding) getBinding()).btnWarning.setOnClickListener(new ActionClickListener3(6, this));
    }

    /**
     * Passing null removes every pending callback and message on this handler, so the
     * DelayedAction posts from setupViews will not run after release.
     */
    @Override
    public void releaseResources() {
        ((Handler) mainHandlerLazy.getValue()).removeCallbacksAndMessages(null);
    }
}
