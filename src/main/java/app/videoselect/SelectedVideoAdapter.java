/*
 * Video grid adapter that adds selection marks to each row its VideoAdapter base class binds.
 * After the base bind it shows the video's 1-based position in selectedItems and shows or hides
 * the selected overlay. The click listener is rebuilt on every bind with the current video. The
 * toggle handler passed in is kept in onToggleSelect.
 */
package app.videoselect;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.norderel.addmusictovideo.databinding.ItemVideoBinding;
import app.media.model.Video;
import com.peekandpop.shalskar.peekandpop.PeekAndPop;
import com.norderel.addmusictovideo.feature.video_select.VideoAdapter;

import listener.ItemClickListener;

import media.player.ExoPlayerWrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * Adapter that displays videos and shows the selection order of the selected ones.
 */
public final class SelectedVideoAdapter extends VideoAdapter {
    public final Function1<Video, Unit> itemClickHandler;
    /**
     * Its insertion order decides the numbers shown, so the first video added shows 1.
     */
    public final ArrayList selectedItems;
    public final Function2<Boolean, Video, Unit> onToggleSelect;

    public SelectedVideoAdapter(
            PeekAndPop peekPreviewBuilder,
            ExoPlayerWrapper exoPlayerWrapper,
            SelectionToggleHandler toggleHandler
    ) {
        // The shared no-op handler is given to the base class as its click handler.
        super(peekPreviewBuilder, exoPlayerWrapper, NoOpVideoHandler.NOOP);
        this.itemClickHandler = NoOpVideoHandler.NOOP;
        this.onToggleSelect = toggleHandler;
        this.selectedItems = new ArrayList();
    }

    @Override
    public final void bindData(ItemVideoBinding binding, Video data, int position, Context context) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // The base bind runs first, so the selection marks below are applied on top of it.
        super.bindData(binding, data, position, context);
        ArrayList arrayList = this.selectedItems;
        // indexOf is -1 for an unselected video, giving "0", but the overlay that holds this
        // number is hidden for that case.
        binding.tvIndex.setText(String.valueOf(arrayList.indexOf(data) + 1));
        // Membership uses equals, the same test as indexOf above.
        if (arrayList.contains(data)) {
            View selectedLayout = binding.selectedLayout;
            Intrinsics.checkNotNullExpressionValue(selectedLayout, "binding.selectedLayout");
            ViewUtils.show(selectedLayout);
        } else {
            View selectedLayout = binding.selectedLayout;
            Intrinsics.checkNotNullExpressionValue(selectedLayout, "binding.selectedLayout");
            // GONE takes the overlay out of the layout, not only out of sight.
            selectedLayout.setVisibility(View.GONE);
        }
        // A new listener per bind keeps the click tied to the data now shown in this recycled row.
        binding.getRoot().setOnClickListener(new ItemClickListener(this, 2, data));
    }
}
