package feature.imageselect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SpinnerFolderItemBinding;
import app.media.model.ImageCollection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import java.util.List;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the rows of a PowerSpinner dropdown that lists image collections, showing each one's
 * first image, name and image count. The adapter keeps its own copy of the items and a selected
 * index that starts from the spinner's current index. A row click reaches notifyItemSelected
 * through a click dispatcher. That updates the index, informs the spinner and then calls the
 * registered listener with the old and new choices.
 */
public final class ImageCollectionAdapter extends RecyclerView.Adapter<ImageCollectionAdapter.CollectionViewHolder> implements PowerSpinnerInterface<ImageCollection> {
    /**
     * setItems replaces this list wholesale, and positions passed to notifyItemSelected index into
     * it.
     */
    public final ArrayList<ImageCollection> items = new ArrayList<>();
    public final PowerSpinnerView spinner;
    /**
     * -1 is treated as no selection when the listener is called.
     */
    public int selectedIndex;
    public OnSpinnerItemSelectedListener<ImageCollection> selectionListener;

    public static final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public final SpinnerFolderItemBinding binding;

        public CollectionViewHolder(SpinnerFolderItemBinding spinnerFolderItemBinding) {
            super(spinnerFolderItemBinding.rootView);
            this.binding = spinnerFolderItemBinding;
        }
    }

    public ImageCollectionAdapter(PowerSpinnerView powerSpinnerView) {
        this.selectedIndex = powerSpinnerView.getSelectedIndex();
        this.spinner = powerSpinnerView;
    }

    @Override
    public final void notifyItemSelected(int index) {
        // The new item is looked up first, so an out-of-range index throws before any state
        // changes.
        ImageCollection imageCollection = this.items.get(index);
        Intrinsics.checkNotNullExpressionValue(imageCollection, "ImageCollections[index]");
        int oldIndex = this.selectedIndex;
        this.selectedIndex = index;
        // The spinner receives the index and an empty text argument before the listener runs.
        this.spinner.notifyItemSelected(index, "");
        OnSpinnerItemSelectedListener<ImageCollection> listener = this.selectionListener;
        if (listener != null) {
            Integer oldPosition = Integer.valueOf(oldIndex);
            // Example: with selectedIndex -1 and a click on row 2, the listener gets (-1, null, 2,
            // items[2]); a later click on row 0 gets (2, items[2], 0, items[0]).
            if (oldPosition.intValue() == -1) {
                oldPosition = null;
            }
            listener.onItemSelected(oldIndex, oldPosition != null ? this.items.get(oldPosition.intValue()) : null, index, imageCollection);
        }
    }

    @Override
    public final void onBindViewHolder(CollectionViewHolder collectionViewHolder, int position) {
        ImageCollection imageCollection = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(imageCollection, "ImageCollections[position]");
        ((RequestBuilder) Glide.with(collectionViewHolder.itemView.getContext()).load(imageCollection.images.get(0).url).error(R.drawable.ic_can_not_load_thumb)).into(collectionViewHolder.binding.ivImage);
        collectionViewHolder.binding.tvName.setText(imageCollection.collection);
        // The number shown is the count of images in the collection.
        collectionViewHolder.binding.tvNumberOfVideo.setText(String.valueOf(imageCollection.images.size()));
    }

    @Override
    public final CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CollectionViewHolder collectionViewHolder = new CollectionViewHolder(SpinnerFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
        // The kind 0 dispatcher reads the holder's current position at click time instead of
        // capturing it at bind.
        collectionViewHolder.binding.rootView.setOnClickListener(new ClickDispatcher(collectionViewHolder, 0, this));
        return collectionViewHolder;
    }

    @Override
    public final void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<ImageCollection> listener) {
        this.selectionListener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void setItems(List<? extends ImageCollection> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        ArrayList<ImageCollection> list = this.items;
        list.clear();
        list.addAll(itemList);
        // A full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final int getIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void setIndex(int index) {
        // Sets the index only. Unlike notifyItemSelected, it neither informs the spinner nor calls
        // the listener.
        this.selectedIndex = index;
    }

    @Override
    public final PowerSpinnerView getSpinnerView() {
        return this.spinner;
    }

    @Override
    public final OnSpinnerItemSelectedListener<ImageCollection> getOnSpinnerItemSelectedListener() {
        return this.selectionListener;
    }
}
