/*
 * Fills a RecyclerView with online songs and their download state. updateSongs keeps only type-0
 * songs and sets status 2 on those whose file is already in the downloaded-music folder.
 * updateDownloadProgress copies status and progress from a DownloadInfo onto the song with the
 * same id, and updatePlayingSong records which index is playing. Each of these ends in
 * notifyDataSetChanged, after which onBindViewHolder redraws every row from the song's fields plus
 * playingPosition and isPlaying. Row and download-button clicks go through listeners that each
 * SongViewHolder attaches once, and onActionClick calls the onDownloadClick callback directly.
 */
package app.music.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMusicBinding;
import app.media.StoragePaths;
import app.media.model.DownloadInfo;
import app.media.model.OnlineSong;
import util.FileNames;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.supereffect.musictovideo.videoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import runtime.ArrayUtils;

@SuppressLint("NotifyDataSetChanged")
public final class OnlineSongAdapter extends RecyclerView.Adapter<OnlineSongAdapter.SongViewHolder> {
    public final Context context;
    /**
     * Only updateSongs replaces the contents, and it filters them first, so row positions index
     * this list and not the caller's input.
     */
    public final ArrayList<OnlineSong> songs;
    public final Function1<OnlineSong, Unit> onSongClick;
    public final Function2<OnlineSong, Integer, Unit> onDownloadClick;
    /**
     * Index in songs of the playing song, or -1 when there is none; it is compared with each
     * holder's adapter position during bind.
     */
    public int playingPosition;
    /**
     * When false, the wave icon stays hidden even on the row at playingPosition.
     */
    public boolean isPlaying;

    public OnlineSongAdapter(Context context, Function1<? super OnlineSong, Unit> onSongClick, Function2<? super OnlineSong, ? super Integer, Unit> onDownloadClick) {
        this.context = context;
        this.songs = new ArrayList<>();
        this.onSongClick = (Function1<OnlineSong, Unit>) onSongClick;
        this.onDownloadClick = (Function2<OnlineSong, Integer, Unit>) onDownloadClick;

        this.playingPosition = -1;
    }

    @Override
    public final void onBindViewHolder(SongViewHolder holder, int position) {
        SongViewHolder holder2 = holder;
        Object obj = this.songs.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "songs[position]");

        final OnlineSong song = (OnlineSong) obj;
        final ItemMusicBinding itemMusicBinding = holder2.binding;
        // The holder's song is overwritten on every bind, so it always holds the item this holder
        // showed last.
        holder2.song = song;

        itemMusicBinding.tvTitle.setText(song.title);
        ((RequestBuilder) Glide.with(this.context).load(song.getImageUrl()).placeholder(R.drawable.ic_music)).into(itemMusicBinding.ivSong);

        // The stored duration is multiplied by 1000 before formatting, for example 215 becomes
        // 215000. The downloaded list passes its duration unscaled.
        String formattedDuration = ArrayUtils.formatTime(song.duration * 1000);
        itemMusicBinding.tvDuration.setText(formattedDuration);
        // The wave animation appears only on the playing row while isPlaying is true. A paused or
        // non-playing row hides the icon with GONE.
        if (this.playingPosition == holder2.getBindingAdapterPosition()) {
            if (this.isPlaying) {
                // The GIF is loaded only in this branch, when the row is the playing one and
                // playback is active.
                Glide.with(this.context).load(Uri.parse("file:///android_asset/wavesound.gif"))
                        .into(itemMusicBinding.ivPlay);
                ViewUtils.show(itemMusicBinding.ivPlay);
            } else {
                ImageView ivPlay = itemMusicBinding.ivPlay;
                Intrinsics.checkNotNullExpressionValue(ivPlay, "binding.ivPlay");

                ivPlay.setVisibility(View.GONE);
            }
        } else {
            ImageView ivPlay2 = itemMusicBinding.ivPlay;
            Intrinsics.checkNotNullExpressionValue(ivPlay2, "binding.ivPlay");

            ivPlay2.setVisibility(View.GONE);
        }
        // isVip is an int here. Only the value 1 shows the badge, and any other value hides it
        // with 8, which is View.GONE.
        if (song.isVip == 1) {
            ImageView ivVip = itemMusicBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(ivVip, "binding.ivVip");
            ViewUtils.show(ivVip);
        } else {
            ImageView ivVip2 = itemMusicBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(ivVip2, "binding.ivVip");
            ivVip2.setVisibility(8);
        }
        // 0: not downloaded, 1: downloading, 2: downloaded
        int status = song.status;
        // Status 1 goes to the progress branch and 2 to the downloaded-icon branch, while 0 skips
        // both and reaches the download-button branch at the end.
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    FrameLayout frameLayout = itemMusicBinding.layoutProgress;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutProgress");

                    frameLayout.setVisibility(View.GONE);

                    FrameLayout frameLayout2 = itemMusicBinding.btnDownload;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.btnDownload");

                    frameLayout2.setVisibility(View.GONE);

                    ImageView ivDownloaded3 = itemMusicBinding.ivDownloaded;
                    Intrinsics.checkNotNullExpressionValue(ivDownloaded3, "binding.ivDownloaded");
                    ViewUtils.show(ivDownloaded3);
                    return;
                }
                // Any other status returns without touching btnDownload, layoutProgress or
                // ivDownloaded, so they keep whatever state the recycled view had.
                return;
            }

            FrameLayout frameLayout3 = itemMusicBinding.btnDownload;
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.btnDownload");

            frameLayout3.setVisibility(View.GONE);

            ImageView ivDownloaded = itemMusicBinding.ivDownloaded;
            Intrinsics.checkNotNullExpressionValue(ivDownloaded, "binding.ivDownloaded");
            ivDownloaded.setVisibility(View.GONE);

            FrameLayout frameLayout4 = itemMusicBinding.layoutProgress;
            Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.layoutProgress");
            ViewUtils.show(frameLayout4);

            // The same integer fills the download_progress string and the circular bar; for
            // example, 40 puts 40 into the text and sets the bar to 40.
            itemMusicBinding.tvPercent.setText(context.getString(R.string.download_progress, String.valueOf(song.downloadedProgress)));
            itemMusicBinding.progressCircular.setProgress(song.downloadedProgress);
            return;
        }

        // Status 0 leaves only the download button visible.
        FrameLayout frameLayout5 = itemMusicBinding.btnDownload;
        Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.btnDownload");
        ViewUtils.show(frameLayout5);

        FrameLayout frameLayout6 = itemMusicBinding.layoutProgress;
        Intrinsics.checkNotNullExpressionValue(frameLayout6, "binding.layoutProgress");

        frameLayout6.setVisibility(View.GONE);

        ImageView ivDownloaded2 = itemMusicBinding.ivDownloaded;
        Intrinsics.checkNotNullExpressionValue(ivDownloaded2, "binding.ivDownloaded");
        ivDownloaded2.setVisibility(View.GONE);
    }

    @Override
    public final SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        // i always holds the last ID looked up, so when findChildViewById returns null the
        // exception names the first missing child in this order.
        int i = R.id.btn_download;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.frameLayout4;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.iv_downloaded;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.iv_play;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.iv_song;
                        RoundedImageView imageSong = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                        if (imageSong != null) {
                            i = R.id.iv_vip;
                            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (ivVip != null) {
                                i = R.id.layout_download;
                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout3 != null) {
                                    i = R.id.layout_progress;
                                    FrameLayout layoutProgress = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (layoutProgress != null) {
                                        i = R.id.progress_circular;
                                        CircularProgressBar progressCircular = (CircularProgressBar) ViewBindings.findChildViewById(view, i);
                                        if (progressCircular != null) {
                                            i = R.id.tv_duration;
                                            TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvDuration != null) {
                                                i = R.id.tv_percent;
                                                TextView tvPercent = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvPercent != null) {
                                                    i = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (tvTitle != null) {
                                                        ConstraintLayout recyclerView = (ConstraintLayout) view;
                                                        // The binding takes each of the twelve children
                                                        // found above. A layout missing any one of them
                                                        // throws below and never gets here.
                                                        ItemMusicBinding itemMusicBinding = new ItemMusicBinding(recyclerView, frameLayout, frameLayout2, imageView, imageView2, imageSong, ivVip, frameLayout3, layoutProgress, progressCircular, tvDuration, tvPercent, tvTitle);
                                                        return new SongViewHolder(itemMusicBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void updateSongs(List<OnlineSong> onlineSongs) {
        Intrinsics.checkNotNullParameter(onlineSongs, "onlineSongs");
        // The filtered list is built first, and songs is then cleared and refilled from it. For
        // example, input types [0, 1, 0] keep the first and third songs, which end up at positions
        // 0 and 1.
        ArrayList arrayList = new ArrayList();
        final Iterator it = onlineSongs.iterator();
        // Only songs of type 0 are listed
        while (it.hasNext()) {
            Object next = it.next();
            if (((OnlineSong) next).type == 0) {
                arrayList.add(next);
            }
        }

        this.songs.clear();
        this.songs.addAll(arrayList);

        // Songs whose file already exists are marked as downloaded
        Iterator<OnlineSong> it2 = this.songs.iterator();
        while (it2.hasNext()) {
            OnlineSong song = it2.next();
            // The expected file sits in the downloaded-music directory, named by the title
            // followed by whatever FileNames.getExtension returns for the song URL.
            File file = new File(StoragePaths.getDownloadedMusicDir(), song.title + FileNames.getExtension(song.getSongUrl()));

            // Only an existing file changes the status. Songs without a file keep the status they
            // came in with.
            if (file.exists()) {
                song.status = 2;
            }
        }

        // One full refresh covers both the new list and the status changes.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    /**
     * Matching is by id: only the first song with that id is updated, and the list is refreshed
     * once. A null argument, or an id not in songs, changes nothing and redraws nothing.
     */
    public final void updateDownloadProgress(DownloadInfo downloadProgress) {
        if (downloadProgress != null) {
            Iterator<OnlineSong> it = this.songs.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if ((((OnlineSong) next).id == downloadProgress.onlineSong.id)) {
                    ((OnlineSong) next).status = downloadProgress.onlineSong.status;
                    ((OnlineSong) next).downloadedProgress = downloadProgress.progress;

                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * indexOf matches by equals(). A song not in the list gives -1, so no row shows as playing.
     */
    // The names MusicSelectFragment uses for the members above.
    public final void setPlayingSong(OnlineSong onlineSong) {
        // This passes to updatePlayingSong, which refreshes every row.
        updatePlayingSong(onlineSong);
    }

    public final void setData(List<OnlineSong> onlineSongs) {
        // Same as updateSongs, including the type filter and the downloaded-file check.
        updateSongs(onlineSongs);
    }

    public final void updateDownloadInfo(DownloadInfo downloadInfo) {
        // Same as updateDownloadProgress, so null is ignored.
        updateDownloadProgress(downloadInfo);
    }

    public final void onActionClick(OnlineSong onlineSong, int position) {
        // This calls the download callback directly, without changing any song's status or
        // refreshing the list.
        onDownloadClick.invoke(onlineSong, position);
    }

    public final int getSelectedPosition() {
        return playingPosition;
    }

    public final void setSelectedPosition(int position) {
        // This only sets the index; nothing is redrawn until a notify call or a rebind.
        playingPosition = position;
    }

    public final boolean getSelection() {
        return isPlaying;
    }

    public final void setSelection(boolean playing) {
        // Like setSelectedPosition, this redraws nothing by itself.
        isPlaying = playing;
    }

    public final void updatePlayingSong(OnlineSong onlineSong) {
        Intrinsics.checkNotNullParameter(onlineSong, "onlineSong");
        // If indexOf throws, playingPosition stays unchanged. If notifyDataSetChanged throws, the
        // new index stays set without a redraw. Either way the exception is only printed.
        try {
            this.playingPosition = this.songs.indexOf(onlineSong);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each holder gets its click listeners once, when it is created, and they receive the holder
     * and the adapter rather than a position fixed at bind time.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public OnlineSong song;
        public final ItemMusicBinding binding;

        public SongViewHolder(ItemMusicBinding binding) {
            // rootView becomes the item view, so the click listener set on it covers the whole
            // row.
            super(binding.rootView);
            this.binding = binding;
            binding.btnDownload.setOnClickListener(new SongDownloadClickListener(this, 0, OnlineSongAdapter.this));
            binding.rootView.setOnClickListener(new SongClickListener(OnlineSongAdapter.this, this, 0));
        }
    }
}
