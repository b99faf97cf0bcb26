/*
 * Inflates one offline music row under a given parent and stores its play icon, rounded cover
 * image, duration and title in final fields. inflate requires five child ids, the first only for
 * presence, and throws naming the first one missing. Otherwise it casts the root to
 * ConstraintLayout, which the binding exposes both as rootView and as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * Item offline music: cover, title, duration, play button.
 */
public final class MusicOfflineItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    /**
     * RoundedImageView comes from the com.makeramen library; inflate's cast requires the layout to
     * declare that class under iv_song.
     */
    @NonNull
    public final RoundedImageView ivSong;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    // The adapters read the root under this name.
    @NonNull
    public final ConstraintLayout root;

    public MusicOfflineItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPlay,
            @NonNull RoundedImageView ivSong,
            @NonNull TextView tvDuration,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        // root and rootView are assigned the same object, so getRoot() and both fields always give
        // the same view.
        this.root = rootView;
        this.ivPlay = ivPlay;
        this.ivSong = ivSong;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicOfflineItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params suited to the
        // parent's type without adding it; attaching is left to the caller, as RecyclerView
        // adapters require.
        View root = inflater.inflate(R.layout.item_music_offline, parent, false);
        // id holds the current lookup, so the final exception names the first missing view, for
        // example iv_song when the cover is absent.
        int id;
        id = R.id.guideline;
        // The guideline is checked for presence only and is not passed on, but a row layout
        // without it makes inflate throw with guideline's name.
        if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivPlay != null) {
                id = R.id.iv_song;
                RoundedImageView ivSong = (RoundedImageView) ViewBindings.findChildViewById(root, id);
                if (ivSong != null) {
                    id = R.id.tv_duration;
                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvDuration != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvTitle != null) {
                            // The root is cast only after all five lookups succeed; a root that is
                            // not a ConstraintLayout throws ClassCastException here.
                            return new MusicOfflineItemBinding((ConstraintLayout) root, ivPlay, ivSong, tvDuration, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
