/*
 * Gives one play, pause and seek surface over two engines, re-checking the type of mediaSource on
 * every call. play starts a main-thread ticker that republishes the engine position into
 * currentPosition, and pause removes it. seekTo moves the engine and every mixer item together.
 * The lazily built handler, the two tickers and the listeners list are shared by all methods, and
 * onCleared tears all of them down.
 */
package app.playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.norderel.addmusictovideo.App;

import event.MutableEvent;

import java.util.ArrayList;

import com.norderel.addmusictovideo.model.VideoEditInfo;

import app.preview.AudioMixerItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.google.android.exoplayer2.util.Assertions;

import app.player.VisibilityViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.LazyKt;

/**
 * Holds two players. When mediaSource is a VideoEditInfo, playback goes through exoPlayer and the
 * mixer items; any other source uses mediaPlayer.
 */
public final class AudioPlayer extends VisibilityViewModel {
    public final ExoPlayer exoPlayer;
    public final MediaPlayer mediaPlayer;
    /**
     * Checked with instanceof on every play, pause and seek, so replacing it mid-playback makes
     * later calls drive the other engine while the first keeps its state.
     */
    public Object mediaSource;
    public boolean prepared;
    /**
     * getRemainingTime reads this together with duration; both must already hold a value, since
     * the null checks there throw otherwise.
     */
    public final MutableLiveData<Integer> position = new MutableLiveData<>();
    public final MutableLiveData<Integer> duration = new MutableLiveData<>();
    public final MutableLiveData<Integer> buffered = new MutableLiveData<>();
    public final MutableEvent<Boolean> playRequest = new MutableEvent<>();
    /**
     * Starts at 0 and is refreshed by the tickers through postValue, roughly every 100 ms while
     * playing.
     */
    public final MutableLiveData<Integer> currentPosition = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    /**
     * Built on the first getMainHandler call from MainHandlerFactory, so every ticker post and
     * removal goes to the same main-looper handler.
     */
    public final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);
    /**
     * Mixer items that follow the engine: they are seeked on every seekTo and released in
     * onCleared, but played or paused only when mediaSource is a VideoEditInfo.
     */
    public final ArrayList<AudioMixerItem> listeners = new ArrayList<>();
    // Publishes the MediaPlayer position every 100 ms
    public final Runnable mediaTicker = new Runnable() {
        @Override
        public final void run() {
            AudioPlayer.this.currentPosition.postValue(Integer.valueOf(AudioPlayer.this.mediaPlayer.getCurrentPosition()));
            // Reposting the same Runnable forms a loop that ends only when pause or onCleared
            // removes the pending post.
            AudioPlayer.this.getMainHandler().postDelayed(this, 100L);
        }
    };
    // Publishes the ExoPlayer position every 100 ms
    public final Runnable exoTicker = new Runnable() {
        @Override
        public final void run() {
            // The long position is cast to int, which holds millisecond positions up to about 24
            // days before wrapping.
            AudioPlayer.this.currentPosition.postValue(Integer.valueOf((int) AudioPlayer.this.exoPlayer.getCurrentPosition()));
            AudioPlayer.this.getMainHandler().postDelayed(this, 100L);
        }
    };

    public AudioPlayer() {
        App app = App.app;
        Context appContext = App.Instance.getAppContext();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(appContext);
        // checkState passes only while buildCalled is false. buildCalled is then set before the
        // ExoPlayerImpl is built from this builder.
        this.exoPlayer = builder.build();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onCleared() {
        ExoPlayer player = this.exoPlayer;
        // Neither engine may be used after this; the final removeCallbacksAndMessages(null) drops
        // both tickers so no pending post reaches a released player.
        player.stop();
        player.release();
        this.mediaPlayer.release();
        ArrayList<AudioMixerItem> arrayList = this.listeners;
        if (arrayList != null) {
            for (AudioMixerItem audioMixerItem : arrayList) {
                audioMixerItem.releasePlayer();
            }
        }
        getMainHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Returns duration minus position, e.g. duration 30000 and position 12500 give 17500; it goes
     * negative if position passes duration and throws NullPointerException when either value is
     * unset.
     */
    public final int getRemainingTime() {
        Integer durationValue = this.duration.getValue();
        Intrinsics.checkNotNull(durationValue);
        int intValue = durationValue.intValue();
        Integer positionValue = this.position.getValue();
        Intrinsics.checkNotNull(positionValue);
        return intValue - positionValue.intValue();
    }

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    /**
     * Pauses the mixer items and engine, then removes the ticker so currentPosition stops
     * changing. Any exception, including LiveData's IllegalStateException when setValue runs off
     * the main thread, is swallowed and leaves playing unchanged.
     */
    public final void pause() {
        ExoPlayer player = this.exoPlayer;
        try {
            if (this.mediaSource instanceof VideoEditInfo) {
                ArrayList<AudioMixerItem> arrayList = this.listeners;
                if (arrayList != null) {
                    for (AudioMixerItem audioMixerItem : arrayList) {
                        audioMixerItem.pause();
                    }
                }
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                }
                getMainHandler().removeCallbacks(this.exoTicker);
            } else {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                getMainHandler().removeCallbacks(this.mediaTicker);
            }
            this.playing.setValue(Boolean.FALSE);
        } catch (Exception unused) {
        }
    }

    /**
     * Starts the items and engine, then schedules the first ticker run 100 ms later; as in pause,
     * an exception is swallowed before playing is set, so playing keeps its old value.
     */
    public final void play() {
        ExoPlayer player = this.exoPlayer;
        try {
            if (this.mediaSource instanceof VideoEditInfo) {
                ArrayList<AudioMixerItem> arrayList = this.listeners;
                if (arrayList != null) {
                    for (AudioMixerItem audioMixerItem : arrayList) {
                        audioMixerItem.play();
                    }
                }
                if (!player.isPlaying()) {
                    player.setPlayWhenReady(true);
                }
                getMainHandler().postDelayed(this.exoTicker, 100L);
            } else {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                getMainHandler().postDelayed(this.mediaTicker, 100L);
            }
            this.playing.setValue(Boolean.TRUE);
        } catch (Exception unused) {
        }
    }

    /**
     * The engine seeks first, then each mixer item seeks to the same offset whatever the type of
     * mediaSource; ExoPlayer receives the int widened to long.
     */
    public final void seekTo(int timeMs) {
        if (this.mediaSource instanceof VideoEditInfo) {
            this.exoPlayer.seekTo(timeMs);
        } else {
            this.mediaPlayer.seekTo(timeMs);
        }
        ArrayList<AudioMixerItem> arrayList = this.listeners;
        if (arrayList != null) {
            for (AudioMixerItem audioMixerItem : arrayList) {
                audioMixerItem.seekToTime(timeMs);
            }
        }
    }

    /** True while a +/- button is held, so playback keeps replaying the chosen range. */
    public boolean repeating;

    /** The length of the chosen range, end minus start. */
    public final int getSelectedDuration() {
        // Shares getRemainingTime's null checks and returns duration minus position.
        return getRemainingTime();
    }
}
