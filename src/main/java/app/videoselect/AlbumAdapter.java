/*
 * Supplies the rows of a PowerSpinner dropdown as a RecyclerView adapter over a list of Album
 * objects. setItems replaces the list in place and redraws every row. Each bound row shows the
 * first video's thumbnail, the album name and its video count. A click on a row goes through an
 * ActionClickListener created with the holder and this adapter. notifyItemSelected updates the
 * shared selectedIndex, tells the spinner and then reports both the old and new selection to the
 * registered listener; getIndex and setIndex read and write the same field.
 */
package app.videoselect;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.artist.adapter.ActionClickListener;
import app.binding.SpinnerFolderItemBinding;
import app.media.model.Album;
import app.media.model.Video;

import kotlin.jvm.internal.Intrinsics;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.supereffect.musictovideo.videoeditor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.bumptech.glide.Glide;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;

/**
 * Adapter that displays list of albums for selection.
 */
public final class AlbumAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<Album> {
    /**
     * Stays null until setOnSpinnerItemSelectedListener is called; while null, notifyItemSelected
     * still updates the index and the spinner but reports to no one.
     */
    public OnSpinnerItemSelectedListener<Album> selectionListener;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<? extends Album> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        // Clearing and refilling keeps the same final list instance that onBindViewHolder,
        // getItemCount and notifyItemSelected read from.
        albums.clear();
        albums.addAll((Collection<? extends Album>) itemList);
        // No diff is computed, so every row is rebound after any replacement.
        notifyDataSetChanged();
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final SpinnerFolderItemBinding binding;

        public AlbumViewHolder(SpinnerFolderItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
    /**
     * Owned by this adapter and only replaced through setItems; positions in it are the indexes
     * used by the spinner.
     */
    public final ArrayList<Album> albums = new ArrayList<>();
    public final PowerSpinnerView spinner;
    /**
     * Holds the last selected position, with -1 meaning nothing selected, as notifyItemSelected
     * checks; it is not reset when the items change.
     */
    public int selectedIndex;

    public AlbumAdapter(PowerSpinnerView spinner) {
        // Starts from whatever index the spinner already holds, so an existing selection survives
        // creating the adapter.
        this.selectedIndex = spinner.getSelectedIndex();
        this.spinner = spinner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Object obj = this.albums.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "albums[position]");
        Album album = (Album) obj;
        SpinnerFolderItemBinding binding = albumViewHolder.binding;
        // An album with no videos makes get(0) throw; the catch below logs it, and the name and
        // count are then not set during this bind.
        ArrayList videos = album.videos;
        try {
            // Glide loads the first video's url as the thumbnail and falls back to the error
            // drawable when that load fails.
            Glide.with(albumViewHolder.itemView.getContext()).load(((Video) videos.get(0)).url).error(R.drawable.ic_can_not_load_thumb).into(binding.ivImage);
            binding.tvName.setText(album.name);
            binding.tvNumberOfVideo.setText(String.valueOf(videos.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed for layout parameters, and the cast requires this adapter to be
        // attached to a RecyclerView.
        SpinnerFolderItemBinding inflate = SpinnerFolderItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), (RecyclerView) parent);
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(inflate);
        // The listener is attached once per holder at creation rather than per bind, so it must
        // work out the album from the holder's current position.
        albumViewHolder.binding.rootView.setOnClickListener(
                new ActionClickListener(albumViewHolder, 3, this
        ));
        return albumViewHolder;
    }

    @Override
    public final void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<Album> listener) {
        this.selectionListener = listener;
    }

    @Override
    public final void notifyItemSelected(int index) {
        // An out-of-range index throws here, before selectedIndex or the spinner change, so a bad
        // call leaves the selection as it was.
        Object obj = this.albums.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "albums[index]");
        Album album = (Album) obj;
        // Saved before the overwrite so the listener can be told what was selected before.
        int previousIndex = this.selectedIndex;
        this.selectedIndex = index;
        // The spinner receives the new index with an empty string as its text.
        this.spinner.notifyItemSelected(index, "");
        OnSpinnerItemSelectedListener<Album> listener = this.selectionListener;
        // previousIndex may lie outside albums after setItems, so the lookup below checks its range.
        if (listener != null) {
            // No previous album when nothing was selected before or the old index is out of range
            Album previousAlbum = previousIndex != -1 && previousIndex < this.albums.size() ? this.albums.get(previousIndex) : null;
            // Example: moving from the album at index 2 to index 0 reports (2, albums[2], 0,
            // albums[0]); a first selection reports (-1, null, index, album).
            listener.onItemSelected(previousIndex, previousAlbum, index, album);
        }
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final int getIndex() {
        return this.selectedIndex;
    }

    @Override
    public final void setIndex(int index) {
        // Only stores the value; no row is redrawn and no listener is called.
        this.selectedIndex = index;
    }

    @Override
    public final PowerSpinnerView getSpinnerView() {
        return this.spinner;
    }

    @Override
    public final OnSpinnerItemSelectedListener<Album> getOnSpinnerItemSelectedListener() {
        return this.selectionListener;
    }
}
