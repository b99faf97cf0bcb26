/*
 * Shows albums as cards, one per entry in the albums list, which callers fill directly.
 * onCreateViewHolder inflates the card and checks its required children into an ItemAlbumBinding.
 * onBindViewHolder loads the first track's image with Glide and sets the album and singer text. It
 * also wires a tap that passes the album to onAlbumClick through AlbumClickListener.
 */
package app.audio.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemAlbumBinding;
import app.media.model.AudioAlbum;
import app.solnelor.AlbumResultHandler;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final Function1<AudioAlbum, Unit> onAlbumClick;
    public final ArrayList<AudioAlbum> albums;

    public AlbumAdapter(AlbumResultHandler albumResultHandler) {
        this.onAlbumClick = albumResultHandler;
        this.albums = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_album, viewGroup, false);
        // viewId holds the child being checked, so when a lookup fails the exception below names
        // that exact id.
        int viewId = R.id.box_folder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, viewId);

        if (frameLayout != null) {
            viewId = R.id.iv_folder;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, viewId);

            if (roundedImageView != null) {
                viewId = R.id.layout_item;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);

                if (constraintLayout != null) {
                    viewId = R.id.tv_folder;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId);

                    if (appCompatTextView != null) {
                        viewId = R.id.tv_singer;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId);

                        if (appCompatTextView2 != null) {
                            // Reached only when all five children exist. The root is cast to
                            // CardView, so the layout's root must be one.
                            return new AlbumViewHolder(new ItemAlbumBinding((CardView) inflate, frameLayout, roundedImageView, constraintLayout, appCompatTextView, appCompatTextView2));
                        }
                    }
                }
            }
        }

        String str = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder artistViewHolder = (AlbumViewHolder) viewHolder;
        ItemAlbumBinding itemAlbumBinding = artistViewHolder.binding;
        AudioAlbum audioAlbum = this.albums.get(position);

        try {
            // The image source is the url of the album's first audio. With an empty audios list,
            // get(0) throws, the catch only logs it, and the image view is left as it was.
            Glide.with(artistViewHolder.itemView).load(audioAlbum.audios.get(0).url)
                    .error(R.drawable.ic_select_album)
                    .into(itemAlbumBinding.ivFolder);
        } catch (Exception ex)  {
            ex.printStackTrace();
        }

        itemAlbumBinding.tvFolder.setText(audioAlbum.albumName);
        itemAlbumBinding.tvSinger.setText(audioAlbum.singerName);
        // A new listener per bind captures this row's album, so a reused holder never fires for an
        // earlier album.
        itemAlbumBinding.layoutItem.setOnClickListener(new AlbumClickListener(this, audioAlbum));
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the
        // position it was made for.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids mirror positions, not albums, so an album's id changes when the list shifts.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ItemAlbumBinding binding;

        public AlbumViewHolder(ItemAlbumBinding itemAlbumBinding) {
            super(itemAlbumBinding.root);
            this.binding = itemAlbumBinding;
        }
    }
}
