/*
 * Renders audio tracks from the base adapter's dataList, each row showing a title, a formatted
 * duration and a cover image. In viewMode 2 a row has a play button driven by
 * TrackPlayClickListener, which shares playingPosition, playing and player with stopPlayback. In
 * other modes a row tap moves the selection through TrackToggleClickListener, and the wave follows
 * playingPosition and animate. addAudios appends only tracks not already present and reports the
 * inserted range.
 */
package app.audio.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.MusicOfflineItemBinding;
import runtime.ArrayUtils;
import app.media.model.Audio;
import app.player.BaseBindingAdapter;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;

import com.supereffect.musictovideo.videoeditor.R;

import media.player.ExoPlayerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressLint("NotifyDataSetChanged")
public final class TrackAdapter extends BaseBindingAdapter {
    public final Function1<Audio, Unit> onItemClick;
    public final Function1<Audio, Unit> onItemLongClick;

    public int playingPosition = -1;
    public boolean playing;
    public boolean animate;
    public Integer viewMode = 1;
    public ExoPlayerWrapper player;

    @SuppressWarnings("unchecked")
    public TrackAdapter(
            Function1<? super Audio, Unit> onItemClick,
            Function1<? super Audio, Unit> onItemLongClick) {
        super(false, 3);
        this.onItemClick = (Function1<Audio, Unit>) onItemClick;
        this.onItemLongClick = (Function1<Audio, Unit>) onItemLongClick;
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        return MusicOfflineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        MusicOfflineItemBinding musicOfflineBinding = (MusicOfflineItemBinding) viewBinding;
        Audio data = (Audio) obj;
        musicOfflineBinding.tvTitle.setText(data.name);
        String formattedDuration = ArrayUtils.formatDuration(data.duration);
        musicOfflineBinding.tvDuration.setText(formattedDuration);

        String dataUrl;

        // A non-empty image name is appended to a fixed image-host path; otherwise the audio's own
        // url is loaded. For example, image "a.jpg" gives the host path followed by "a.jpg".
        if (data.image.length() > 0) {
            dataUrl = "http://media-host.example/storage/images/" + data.image;
        } else {
            dataUrl = data.url;
        }

        // The music icon is shown while loading and when loading fails.
        Glide.with(context).load(dataUrl)
                .placeholder(R.drawable.ic_select_music)
                .error(R.drawable.ic_select_music)
                .into(musicOfflineBinding.ivSong);
        // A long press goes to onItemLongClick in every mode.
        TrackLongClickListener trackLongClickListener = new TrackLongClickListener(this, data);
        View root = musicOfflineBinding.root;
        root.setOnLongClickListener(trackLongClickListener);
        Integer mode = this.viewMode;
        boolean activated = false;
        ImageView imageView = musicOfflineBinding.ivPlay;
        // Mode 2: the icon is activated only when this row is playingPosition and playing is true.
        // The icon tap toggles playback, and the row tap reports the track through onItemClick.
        if (mode != null && mode == 2) {
            if (this.playingPosition == i) {
                if (this.playing) {
                    activated = true;
                }
            }

            imageView.setActivated(activated);
            imageView.setOnClickListener(new TrackPlayClickListener(this, i, data));
            root.setOnClickListener(new TrackSelectClickListener(this, data));
        } else {
            // In other modes the wave shows only on the selected row, and only while animate is
            // set.
            Glide.with(context).load(Uri.parse("file:///android_asset/wavesound.gif")).into(imageView);
            if (this.playingPosition == i) {
                if (this.animate) {
                    ViewUtils.show(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
            // A row tap moves the selection to this row and reports the track.
            root.setOnClickListener(new TrackToggleClickListener(this, i, data));
        }
    }

    /**
     * Acts only in mode 2: it clears the selection, pauses the player if one is set, and redraws
     * all rows. Otherwise nothing changes.
     */
    public final void stopPlayback() {
        Integer mode = this.viewMode;
        if (mode != null && mode == 2) {
            this.playingPosition = -1;
            ExoPlayerWrapper exoPlayerWrapper = this.player;

            if (exoPlayerWrapper != null) {
                exoPlayerWrapper.pause();
            }

            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only at the same position.
        return position;
    }

    @SuppressWarnings("unchecked")
    public final void addAudios(List<Audio> list) {
        List<Object> finalArray = this.dataList;
        int size = finalArray.size();
        ArrayList<Audio> arrayList = new ArrayList<>();
        Iterator<Audio> iterator = list.iterator();

        // Only audios not already in the list are appended
        while (iterator.hasNext()) {
            Audio next = iterator.next();
            boolean isNew = true;
            Iterator<Object> existingIterator = finalArray.iterator();

            while (true) {
                if (existingIterator.hasNext()) {
                    Object existing = existingIterator.next();

                    if (Objects.equals(next, existing)) {
                        isNew = false;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (isNew) {
                arrayList.add(next);
            }
        }

        finalArray.addAll(arrayList);
        int newSize = finalArray.size();

        try {
            // If nothing new was found, the range count is zero. A failure to notify is only
            // logged.
            this.notifyItemRangeInserted(size, newSize - size);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
