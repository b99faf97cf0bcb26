/*
 * Stores the effect screen's views as they are handed in, plus one it finds itself: the progress
 * bar, looked up by id under the root in the constructor. layoutLoading is a nested binding for
 * the loading layout, not a view. getRoot returns the root as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.EffectAudioSeekbar;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * The audio effect screen (activity_audio_effect) as AudioEffectActivity builds it, with the
 * progress bar of the effect export.
 */
public final class AudioEffectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnCheck;
    public final ImageView btnTogglePlay;
    public final FrameLayout btnWarning;
    public final EffectAudioSeekbar effectAudioSeekbar;
    public final FrameLayout layoutHeader;
    public final LoadingLayoutBinding layoutLoading;
    public final RecyclerView rvEffect;
    /**
     * Not a constructor parameter, unlike the other fields; findViewById returns null when the
     * root has no progress_bar child, and no error is raised.
     */
    public final ProgressBar progressBar;

    public AudioEffectBinding(@NonNull ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnCheck,
                              ImageView btnTogglePlay, FrameLayout btnWarning, EffectAudioSeekbar effectAudioSeekbar,
                              FrameLayout layoutHeader, LoadingLayoutBinding layoutLoading, RecyclerView rvEffect) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCheck = btnCheck;
        this.btnTogglePlay = btnTogglePlay;
        this.btnWarning = btnWarning;
        this.effectAudioSeekbar = effectAudioSeekbar;
        this.layoutHeader = layoutHeader;
        this.layoutLoading = layoutLoading;
        this.rvEffect = rvEffect;
        // Runs once, at construction, so rootView must already hold its children; the lookup is
        // never repeated afterwards.
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
