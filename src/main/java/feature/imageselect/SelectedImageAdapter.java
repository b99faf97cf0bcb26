package feature.imageselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.Image;
import app.util.ClickUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Adapter for the strip of selected images, with drag reordering and per-item removal. It holds
 * its own list, which the selection observer replaces with a copy of the view model's list, so
 * swaps during a drag change only this copy. onMoveItem reorders that list as an item passes over
 * others. onItemDragFinished hands the whole list to the selection-changed callback, and each
 * remove button reports its item to the remove action.
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> implements DraggableItemAdapter<SelectedImageAdapter.SelectedViewHolder> {
    public final boolean allowSwap;
    public final Context context;
    /**
     * The selection observer replaces this list rather than editing it; only drag moves change it
     * in place.
     */
    public ArrayList<Image> items;
    public final Function1<Integer, Unit> onRemove;
    public final Function1<ArrayList<Image>, Unit> onSelectionChanged;

    public static final class SelectedViewHolder extends AbstractDraggableItemViewHolder {
        public final ImageView imageView;
        public final ImageView removeButton;
        public final FrameLayout swapHandle;

        public SelectedViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.btnSwap);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.btnSwap)");
            this.swapHandle = (FrameLayout) findViewById;
            View removeView = view.findViewById(R.id.btn_remove);
            Intrinsics.checkNotNullExpressionValue(removeView, "view.findViewById(R.id.btn_remove)");
            this.removeButton = (ImageView) removeView;
            View imageViewFound = view.findViewById(R.id.iv_image);
            Intrinsics.checkNotNullExpressionValue(imageViewFound, "view.findViewById(R.id.iv_image)");
            this.imageView = (ImageView) imageViewFound;
        }
    }

    public SelectedImageAdapter(FragmentActivity activity, boolean allowSwap, Function1 onSelectionChanged, Function1 onRemove) {
        this.context = activity;
        this.allowSwap = allowSwap;
        this.onSelectionChanged = onSelectionChanged;
        this.onRemove = onRemove;
        this.items = new ArrayList<>();
        // The drag-and-drop library tracks items by stable id, so stable ids are switched on here;
        // each id is the image's id.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        return this.items.get(position).id;
    }

    @Override
    public final void onBindViewHolder(SelectedViewHolder selectedViewHolder, int position) {
        Image image = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(image, "data[position]");
        ((RequestBuilder) Glide.with(this.context).load(image.url).error(R.drawable.ic_select_music)).into(selectedViewHolder.imageView);
        // The remove action captures this bind's image and position.
        ClickUtils.setClickAction(selectedViewHolder.removeButton, new RemoveImageAction(this, image, position));
    }

    @Override
    public final SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026ted_image, parent, false)");
        return new SelectedViewHolder(inflate);
    }

    // A drag may only start from the swap handle.
    @Override
    public final boolean onCheckCanStartDrag(SelectedViewHolder selectedViewHolder, int position, int x, int y) {
        Intrinsics.checkNotNullParameter(selectedViewHolder, "holder");
        int width = selectedViewHolder.swapHandle.getWidth();
        int height = selectedViewHolder.swapHandle.getHeight();
        int left = selectedViewHolder.swapHandle.getLeft();
        int top = selectedViewHolder.swapHandle.getTop();
        // x and y are compared with the handle's bounds, which are half-open on the right and
        // bottom. Example: a handle with left 10 and width 40 accepts x from 10 to 49 and refuses
        // x of 50.
        if (x < left || x >= left + width || y < top || y >= top + height) {
            return false;
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(SelectedViewHolder selectedViewHolder, int position) {
        // Returning null places no limit on where an item can be dragged.
        return null;
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final void onItemDragStarted(int position) {
    }

    @Override
    public final void onMoveItem(int from, int to) {
        // Moves the item at from to to by swapping it with each neighbour in turn, which shifts
        // the items in between by one. Example: from 1 to 3 swaps 1 with 2, then 2 with 3, so the
        // item ends at 3 and the former items 2 and 3 move to 1 and 2.
        if (from < to) {
            while (from < to) {
                int next = from + 1;
                Collections.swap(this.items, from, next);
                from = next;
            }
        } else {
            // Example: from 3 to 1 gives last 2. The loop swaps 3 with 2, steps to 2, swaps 2 with
            // 1, and stops because from equals last. When from equals to, last exceeds from and
            // nothing moves.
            int last = to + 1;
            if (last <= from) {
                while (true) {
                    int previous = from - 1;
                    Collections.swap(this.items, from, previous);
                    if (from != last) {
                        from = previous;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onItemDragFinished(int from, int to, boolean result) {
        // The callback runs after every finished drag, even one that was cancelled or left the
        // order unchanged. It receives this adapter's own list object.
        this.onSelectionChanged.invoke(this.items);
    }
}
