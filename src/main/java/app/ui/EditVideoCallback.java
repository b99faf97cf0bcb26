/*
 * A deferred action that opens the video editor with the given audio and video when onAction runs.
 * The context is read from the fragment at that moment, so requireContext throws if the fragment
 * has been detached by then.
 */
package app.ui;

import androidx.annotation.NonNull;

import app.ads2.ActionCallback;
import app.media.model.Audio;
import app.media.model.Video;

import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

public final class EditVideoCallback implements ActionCallback {
    public final BottomPlayAudioFragment fragment;
    public final Audio audio;
    public final Video video;

    public EditVideoCallback(@NonNull BottomPlayAudioFragment fragment,
                             @NonNull Audio audio,
                             @NonNull Video video) {
        this.fragment = fragment;
        this.audio = audio;
        this.video = video;
    }

    @Override
    public final void onAction() {
        EditVideoActivity.EditVideoStarter.start(fragment.requireContext(), audio, video);
    }
}
