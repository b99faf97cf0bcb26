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

/**
 * Shows the chosen images in order. Rows are dragged by their swap handle and removed by their
 * remove button.
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> implements lb.e_2<SelectedImageAdapter.SelectedViewHolder> {
    public final boolean allowSwap;
    public final Context context;
    public ArrayList<Image> items;
    public final zg.l_2<Integer, pg.h_2> onRemove;
    public final zg.l_2<ArrayList<Image>, pg.h_2> onSelectionChanged;

    public static final class SelectedViewHolder extends mb.a_2 {
        public final ImageView imageView;
        public final ImageView removeButton;
        public final FrameLayout swapHandle;

        public SelectedViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.btnSwap);
            ah.i_2.e(findViewById, "view.findViewById(R.id.btnSwap)");
            this.swapHandle = (FrameLayout) findViewById;
            View removeView = view.findViewById(R.id.btn_remove);
            ah.i_2.e(removeView, "view.findViewById(R.id.btn_remove)");
            this.removeButton = (ImageView) removeView;
            View imageViewFound = view.findViewById(R.id.iv_image);
            ah.i_2.e(imageViewFound, "view.findViewById(R.id.iv_image)");
            this.imageView = (ImageView) imageViewFound;
        }
    }

    public SelectedImageAdapter(FragmentActivity activity, boolean allowSwap, zg.l_2 onSelectionChanged, zg.l_2 onRemove) {
        this.context = activity;
        this.allowSwap = allowSwap;
        this.onSelectionChanged = onSelectionChanged;
        this.onRemove = onRemove;
        this.items = new ArrayList<>();
        setHasStableIds(true);
    }

    /**
     * The row id is the image id, as setHasStableIds requires.
     */
    @Override
    public final long getItemId(int position) {
        return this.items.get(position).id;
    }

    @Override
    public final void onBindViewHolder(SelectedViewHolder selectedViewHolder, int position) {
        Image image = this.items.get(position);
        ah.i_2.e(image, "data[position]");
        ((RequestBuilder) Glide.with(this.context).load(image.url).f(R.drawable.ic_select_music)).into(selectedViewHolder.imageView);
        // Remove is wired again on every bind with this row's image and position.
        ClickUtils.setClickAction(selectedViewHolder.removeButton, new RemoveImageAction(this, image, position));
    }

    @Override
    public final SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ah.i_2.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false);
        ah.i_2.e(inflate, "from(parent.context).inf\u2026ted_image, parent, false)");
        return new SelectedViewHolder(inflate);
    }

    // A drag may only start from the swap handle.
    @Override
    public final boolean d(SelectedViewHolder selectedViewHolder, int x, int y) {
        ah.i_2.f(selectedViewHolder, "holder");
        int width = selectedViewHolder.swapHandle.getWidth();
        int height = selectedViewHolder.swapHandle.getHeight();
        int left = selectedViewHolder.swapHandle.getLeft();
        int top = selectedViewHolder.swapHandle.getTop();
        // Bounds are half-open: the left and top edges count as inside, the right and bottom edges
        // do not. With left 10 and width 40, x from 10 to 49 starts a drag.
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
    public final void g(SelectedViewHolder selectedViewHolder) {
    }

    @Override
    public final void o(int position) {
    }

    /**
     * Moves the item at from to position to by adjacent swaps, shifting the items between by one.
     * In [A,B,C,D], 1 to 3 gives [A,C,D,B] and 3 to 1 gives [A,D,B,C]. Equal positions change
     * nothing.
     */
    @Override
    public final void i(int from, int to) {
        if (from < to) {
            while (from < to) {
                int next = from + 1;
                Collections.swap(this.items, from, next);
                from = next;
            }
        } else {
            // The downward loop stops after swapping index to + 1 with to.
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
    public final void t(int from, int to, boolean result) {
        // Only the end of a drag reports the new order. It passes this adapter's own list, not a
        // copy.
        this.onSelectionChanged.b(this.items);
    }
}
