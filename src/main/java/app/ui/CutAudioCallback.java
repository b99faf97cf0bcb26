/*
 * A deferred action that opens the audio cutter for the given audio, passing 0 as its third
 * argument; it takes the fragment's context when it runs, so the fragment must still be attached
 * then.
 */
package app.ui;

import androidx.annotation.NonNull;

import app.ads2.ActionCallback;
import app.media.model.Audio;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

public final class CutAudioCallback implements ActionCallback {
    public final BottomPlayAudioFragment fragment;
    public final Audio audio;

    public CutAudioCallback(@NonNull BottomPlayAudioFragment fragment, @NonNull Audio audio) {
        this.fragment = fragment;
        this.audio = audio;
    }


    @Override
    public final void onAction() {
        CutAudioActivity.Launcher.start(fragment.requireContext(), audio, 0);
    }
}
