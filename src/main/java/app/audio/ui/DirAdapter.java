/*
 * Lists directory and file entries in one RecyclerView, choosing the row type from each item's
 * enabled flag. Directory rows use ItemDirBinding and report taps through onDirClick. File rows
 * use MusicOfflineItemBinding and behave according to viewMode, with playingPosition, playing and
 * animate deciding which row shows its play state or wave. stopPlayback and the click listeners
 * change this shared state and then redraw, so the fields must be set before a rebind for the
 * change to show.
 */
package app.audio.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.solnelor.DirClickHandler;
import app.solnelor.DirLoadHandler;
import app.solnelor.groupeffect.MusicActionListener;
import app.solnelor.groupeffect.SongClickListener;
import com.norderel.addmusictovideo.databinding.ItemDirBinding;
import app.binding.MusicOfflineItemBinding;
import app.media.model.OptionItem;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.supereffect.musictovideo.videoeditor.R;

import media.player.ExoPlayerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class DirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 1. Only the value 2 switches file rows to play-button mode, and null counts as any
     * other mode.
     */
    public Integer viewMode;
    public boolean animate;
    public boolean playing;
    /**
     * -1 means no row is selected, since positions start at 0.
     */
    public int playingPosition = -1;
    public ExoPlayerWrapper player;
    public final Function1<OptionItem, Unit> onDirClick;
    public final Function1<OptionItem, Unit> onFileClick;
    public final ArrayList<OptionItem> items;

    public DirAdapter(DirClickHandler dirResultHandler, DirLoadHandler dirLoadHandler) {
        this.viewMode = 1;
        this.onDirClick = dirResultHandler;
        this.onFileClick = dirLoadHandler;
        this.items = new ArrayList<>();
    }

    // 100 for directories, 200 for files
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).enabled ? 100 : 200;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both row types start from item_dir, and its four required children are checked even when
        // a file row is returned.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dir, viewGroup, false);
        int viewId = R.id.iv_background;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId);

        if (appCompatImageView != null) {
            viewId = R.id.iv_folder;

            if (ViewBindings.findChildViewById(inflate, viewId) != null) {
                viewId = R.id.layout_item;

                if (ViewBindings.findChildViewById(inflate, viewId) != null) {
                    viewId = R.id.tv_folder_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId);

                    if (appCompatTextView != null) {
                        // Both bindings are built on each call. viewType 100 gets a directory
                        // holder; any other value gets a file holder.
                        ItemDirBinding itemDirBinding = ItemDirBinding.bind(inflate);
                        MusicOfflineItemBinding musicOfflineBinding = MusicOfflineItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);

                        if (viewType == 100) {
                            return new DirViewHolder(itemDirBinding);
                        }

                        return new FileViewHolder(musicOfflineBinding);
                    }
                }
            }
        }

        // viewId holds the first child found missing, so the message names it.
        String str = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionItem item = items.get(position);

        // Branches on the holder's own type, which getItemViewType gave for this position, so the
        // casts below match.
        if (viewHolder.getItemViewType() == 100) {
            DirViewHolder dirViewHolder = (DirViewHolder) viewHolder;
            ItemDirBinding itemDirBinding = dirViewHolder.binding;
            AppCompatImageView appCompatImageView = itemDirBinding.ivBackground;
            // Even positions mark the background selected and odd ones clear it, so rows 0 and 2
            // are selected while 1 and 3 are not.
            appCompatImageView.setSelected(position % 2 == 0);
            itemDirBinding.tvFolderName.setText(item.titleText);
            dirViewHolder.itemView.setOnClickListener(new DirClickListener(this, item));
            return;
        }

        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        MusicOfflineItemBinding musicOfflineBinding = fileViewHolder.binding;
        // The file title is taken from the item's thumbnailUrl field.
        musicOfflineBinding.tvTitle.setText(item.thumbnailUrl);

        Integer num = viewMode;

        // Mode 2: the play icon is activated only on the row at playingPosition while playing is
        // true. Its tap goes to SongClickListener, and a tap elsewhere on the row goes to
        // onFileClick.
        if (num != null && num == 2) {
            ImageView imageView = musicOfflineBinding.ivPlay;
            boolean playing = this.playingPosition == position && this.playing;
            imageView.setActivated(playing);
            imageView.setOnClickListener(new SongClickListener(position, 1, this, item));
            musicOfflineBinding.root.setOnClickListener(new DirActionClickListener(this, item));
        } else {
            // Other modes: the wave appears only on the selected row while animate is set.
            ImageView imageView = musicOfflineBinding.ivPlay;
            // The wave gif is loaded from assets on every bind, then hidden unless this row is
            // selected.
            Glide.with(fileViewHolder.itemView.getContext()).load(Uri.parse("file:///android_asset/wavesound.gif")).into(imageView);

            if (this.playingPosition == position) {
                if (this.animate) {
                    ViewUtils.show(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

            // In these modes a tap on the whole row is handled by MusicActionListener with this
            // row's position and item.
            musicOfflineBinding.root.setOnClickListener(new MusicActionListener(this, position, item));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow positions, so an entry's id changes when items are inserted or removed before
        // it.
        return (long) position;
    }


    public static final class DirViewHolder extends RecyclerView.ViewHolder {
        public final ItemDirBinding binding;

        public DirViewHolder(ItemDirBinding itemDirBinding) {
            super(itemDirBinding.getRoot());
            this.binding = itemDirBinding;
        }
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final MusicOfflineItemBinding binding;

        public FileViewHolder(MusicOfflineItemBinding musicOfflineBinding) {
            super(musicOfflineBinding.root);
            this.binding = musicOfflineBinding;
        }
    }

    /**
     * Acts only in mode 2: it clears the selection so no row matches playingPosition, pauses the
     * player if one is set, and redraws every row. In other modes, or with viewMode null, it does
     * nothing.
     */
    public final void stopPlayback() {
        Integer mode = this.viewMode;

        if (mode != null) {
            int num = 2;

            if (mode == num) {
                this.playingPosition = -1;
                ExoPlayerWrapper playerWrapper = this.player;

                if (playerWrapper != null) {
                    playerWrapper.pause();
                }

                this.notifyDataSetChanged();
            }
        }
    }
}
