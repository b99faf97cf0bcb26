/*
 * Backs the video volume screen. It takes the Video saved under "video_uri", registers itself as
 * the player's listener, loops the video's source, and publishes the video's stored volume as a
 * 0–100 LiveData value. Player errors reach the UI through the volumeChanged event.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.player.VisibilityViewModel;

import event.MutableEvent;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Video;

import media.player.MediaPlayerWrapper;

public final class VideoVolumeViewModel extends VisibilityViewModel implements MediaPlayerWrapper.PlaybackListener {
    public final Video video;
    public final MutableLiveData<Integer> volume;
    /**
     * One-shot event, raised only from onError.
     */
    public final MutableEvent<Boolean> volumeChanged = new MutableEvent<>();
    public final MediaPlayerWrapper player = new MediaPlayerWrapper();

    @Override
    public final void onError() {
        // Every error callback of the player fires volumeChanged with true.
        this.volumeChanged.setValue(Boolean.TRUE);
    }

    public VideoVolumeViewModel(SavedStateHandle savedStateHandle) {
        Object obj = savedStateHandle.get("video_uri");
        Intrinsics.checkNotNull(obj);
        this.video = (Video) obj;
        this.volume = new MutableLiveData<>(100);
        // The listener is set before setSource and resumePlayback, so it is already in place for
        // anything they report.
        this.player.listener = this;
        MediaPlayer mediaPlayer = this.player.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        this.player.setSource(this.video.url);
        this.player.resumePlayback();
        // Only the LiveData receives the saved volume; this constructor does not call the player's
        // setVolume.
        this.volume.setValue(this.video.volume);
    }
}
