/*
 * When a MediaPlayer reports completion, rewinds the stored AudioPlayer and plays it again, giving
 * looped playback; the mixer items are paused first so they stop before everything moves to zero.
 */
package app.playback;

import android.media.MediaPlayer;

import java.util.ArrayList;

import app.preview.AudioMixerItem;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;

    public CompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = player;
        // Throws if the stored player is null, before anything is paused.
        Intrinsics.checkNotNullParameter(audioPlayer, "this$0");
        ArrayList<AudioMixerItem> arrayList = audioPlayer.listeners;
        if (arrayList != null) {
            for (AudioMixerItem audioMixerItem : arrayList) {
                audioMixerItem.pause();
            }
        }
        // seekTo also moves every mixer item to 0. Only play() in the VideoEditInfo branch resumes
        // the items.
        audioPlayer.seekTo(0);
        audioPlayer.play();
    }
}
