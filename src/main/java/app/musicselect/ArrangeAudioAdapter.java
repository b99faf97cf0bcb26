/*
 * A RecyclerView adapter that shows a list of audio items the user can reorder, each row with a
 * title, a formatted duration and a play button. Dragging starts only from a row's swap handle.
 * onMoveItem reorders the shared items list in place with adjacent swaps. selectedPosition marks
 * the row whose audio was last started. ArrangeItemClickListener sets it on a click, and
 * onItemDragFinished remaps it so it keeps pointing at the same audio. Every row is rebound after
 * each drag, so each row's click listener gets its current position.
 */
package app.musicselect;

import runtime.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.supereffect.musictovideo.videoeditor.R;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import timber.log.Timber;
import app.media.model.Audio;
import media.player.ExoPlayerWrapper;

import java.util.ArrayList;
import java.util.Collections;

public final class ArrangeAudioAdapter
    extends RecyclerView.Adapter
    implements DraggableItemAdapter<ArrangeAudioAdapter.ArrangeViewHolder> {

    /**
     * The caller's list, used directly, so reordering here is visible to whoever passed it in.
     */
    public final ArrayList<Audio> items;
    public final ExoPlayerWrapper selectionState;
    /**
     * Row whose audio was last started, or -1 when none is selected.
     */
    public int selectedPosition;

    public ArrangeAudioAdapter(ArrayList<Audio> list, ExoPlayerWrapper selectionState) {
        items = list;
        this.selectionState = selectionState;
        selectedPosition = -1;
        // Stable ids come from Audio.id, so ids must be unique among the items.
        setHasStableIds(true);
    }

    public static final class ArrangeViewHolder
        extends AbstractDraggableItemViewHolder
    {

        public final FrameLayout swapLayout;
        public final ImageView playButton;
        public final TextView titleView;
        public final TextView durationView;

        public ArrangeViewHolder(View view)
        {
            super(view);
            swapLayout = (FrameLayout)view.findViewById(R.id.swap_layout);
            playButton = (ImageView)view.findViewById(R.id.btn_play);
            titleView = (TextView)view.findViewById(R.id.tv_title);
            durationView = (TextView)view.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder developer, int pos) {
        ArrangeViewHolder holder = (ArrangeViewHolder) developer;
        holder.titleView.setText(items.get(pos).name);
        holder.durationView.setText(ArrayUtils.formatDuration(items.get(pos).duration));
        // The button is shown active only for the selected row, and only while the player is
        // actually playing.
        holder.playButton.setActivated(selectedPosition == pos && selectionState.isPlaying());
        // Each bind creates a listener holding this bind's position, which stays correct only
        // until the list changes and the rows are rebound.
        holder.playButton.setOnClickListener((View.OnClickListener)(new ArrangeItemClickListener(this, pos)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        Intrinsics.checkNotNullParameter(vg, "parent");
        View it = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_arrange_audio, vg, false);
        Intrinsics.checkNotNullExpressionValue(it, "from(parent.context).inf…nge_audio, parent, false)");
        return new ArrangeViewHolder(it);
    }

    // Dragging may only start from a touch inside the swap handle
    @Override
    public final boolean onCheckCanStartDrag(ArrangeViewHolder holder, int position, int x, int y) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View swapLayout = holder.swapLayout;
        int width = swapLayout.getWidth();
        int height = swapLayout.getHeight();
        int left = swapLayout.getLeft();
        int top = swapLayout.getTop();
        // The left and top edges are inclusive and the right and bottom edges exclusive: with left
        // 600 and width 120, x from 600 to 719 starts a drag. x and y are compared with the
        // handle's position inside its parent.
        return left <= x && x < left + width && top <= y && y < top + height;
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(ArrangeViewHolder holder, int position) {
        return null;
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted.
        return true;
    }

    @Override
    public final void onMoveItem(int i, int i2) {
        Timber.d("onMoveItem");
        // A move to a later index bubbles the item forward one slot at a time. For i=1 and i2=3,
        // swapping (1,2) and then (2,3) puts the item at 3, and the old items at 2 and 3 move down
        // to 1 and 2.
        if (i < i2) {
            int j = i;

            while(j < i2) {
                Collections.swap(items, j, j + 1);
                ++j;
            }
        } else {
            // A move to an earlier index bubbles it backward down to i2. For i=3 and i2=1, last is
            // 2 and the swaps are (3,2) then (2,1). When i equals i2, last is greater than i and
            // nothing moves.
            int last = i2 + 1;
            if (last <= i) {
                int j = i;

                while(true) {
                    Collections.swap(items, j, j - 1);
                    if (j == last) {
                        break;
                    }

                    --j;
                }
            }
        }

    }

    @Override
    public final void onItemDragStarted(int p) {
        Timber.d("onItemDragStarted: " + p);
        // Rebinds every row so all rows share one consistent state while the drag runs.
        notifyDataSetChanged();
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean success) {
        Timber.d(new StringBuilder().append("onItemDragFinished: ").append(fromPosition).append(", ").append(toPosition).append(", ").append(success).toString());
        // The selection follows the audio it points at: the dragged item moves to toPosition and
        // the items in between shift by one.
        if (success) {
            // Example: from 1 to 3 with the selection at 2 gives 1, because the selected audio
            // shifted up one slot. From 3 to 1 with the selection at 2 gives 3.
            if (selectedPosition == fromPosition) {
                selectedPosition = toPosition;
            } else if (fromPosition < selectedPosition && selectedPosition <= toPosition) {
                --selectedPosition;
            } else if (toPosition <= selectedPosition && selectedPosition < fromPosition) {
                ++selectedPosition;
            }
        }
        // The full rebind gives every row's click listener its new position after the reorder.
        // Otherwise a click would play the audio that used to sit in that row.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return items.get(position).id;
    }
}
