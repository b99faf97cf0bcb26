/*
 * Plays one local audio file through an Android MediaPlayer and publishes its position every 100
 * ms through progressLive. The constructor creates the player with music attributes. setSource
 * loads a file path and prepares it synchronously. resumePlayback starts playback and polling on a
 * main-thread handler, and pausePlayback and release stop the polling. Most failures are printed
 * and passed to listener.onError when a listener is set, while release only prints them. After
 * release, mediaPlayer is null, so the other methods do nothing.
 */
package media.player;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.norderel.addmusictovideo.App;

import java.io.File;

import kotlin.Lazy;
import timber.log.Timber;
import kotlin.LazyKt;

public final class MediaPlayerWrapper {
   /**
    * Built on the main looper, so it can be created from any thread.
    */
   public final Lazy<Handler> handler;
   /**
    * Public and set after construction; it may be null when a failure happens.
    */
   public PlaybackListener listener;
   public MediaPlayer mediaPlayer;
   public final App app = App.Instance.getApp();

   public final MutableLiveData<Integer> progressLive = new MutableLiveData<>(0);
   /** The fade and volume dialogs' names for progressLive. */
   public final MutableLiveData<Integer> progress = progressLive;
   /**
    * A third name for progressLive, so all three fields share one value.
    */
   public final MutableLiveData<Integer> currentPosition = progressLive;

   /**
    * Posts the position in milliseconds and reposts itself every 100 ms. It stops by itself once
    * mediaPlayer becomes null.
    */
   public final Runnable progressUpdater = new Runnable() {
      @Override
      public void run() {
         if (mediaPlayer == null) {
            return;
         } else {
            Timber.d("update: " + mediaPlayer.getCurrentPosition());
            progressLive.postValue(mediaPlayer.getCurrentPosition());
            handler.getValue().postDelayed(progressUpdater, 100L);
         }
      }
   };





   public MediaPlayerWrapper() {
      Lazy<Handler> lazy = LazyKt.lazy(MainHandlerFactory.INSTANCE);
      this.handler = lazy;


      try {
         MediaPlayer pl = new MediaPlayer();
         pl.setAudioAttributes(
                 new AudioAttributes.Builder()
                         .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                         .setUsage(AudioAttributes.USAGE_MEDIA)
                         .build()
         );
         this.mediaPlayer = pl;
      } catch (Exception e) {
         e.printStackTrace();
         PlaybackListener listener = this.listener;
         if (listener != null) {
            listener.onError();
         }
      }

   }



   public interface PlaybackListener {
      void onError();
   }

   public void pausePlayback() {
      try {
         MediaPlayer mediaPlayer = this.mediaPlayer;
         // Does nothing unless the player is playing, so pausing twice is harmless.
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.handler.getValue().removeCallbacks(this.progressUpdater);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
               mediaPlayer2.pause();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         PlaybackListener listener = this.listener;
         if (listener != null) {
            listener.onError();
         }
      }
   }

   /** The fade dialog's name for resumePlayback. */
   public void play() {
      resumePlayback();
   }

   /** The trim dialog's name for pausePlayback. */
   public void pause() {
      pausePlayback();
   }

   public void resumePlayback() {
      try {
         MediaPlayer mediaPlayer = this.mediaPlayer;
         // Does nothing when there is no player or it is already playing, so repeated calls never
         // start a second poll. The first update comes after 100 ms.
         if (mediaPlayer == null || mediaPlayer.isPlaying()) {
         } else {
            this.handler.getValue().postDelayed(this.progressUpdater, 100L);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
               mediaPlayer2.start();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         PlaybackListener listener = this.listener;
         if (listener != null) {
            listener.onError();
         }
      }
   }

   public void seekTo(int timeMs) {
      try {
         MediaPlayer mediaPlayer = this.mediaPlayer;
         if (mediaPlayer != null) {
            // The value is in milliseconds and is passed on without a range check.
            mediaPlayer.seekTo(timeMs);
         }
      } catch (Exception e) {
         e.printStackTrace();
         PlaybackListener listener = this.listener;
         if (listener != null) {
            listener.onError();
         }
      }
   }

   public void release() {
      try {
         // Polling is removed before the player is released, and the field is then cleared so
         // later calls do nothing.
         this.handler.getValue().removeCallbacks(this.progressUpdater);
         MediaPlayer mediaPlayer = this.mediaPlayer;
         if (mediaPlayer != null) {
            mediaPlayer.release();
         }
         this.mediaPlayer = null;
      } catch (Exception e) {
         e.printStackTrace();
         e.printStackTrace();
      }
   }

   public void setSource(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer != null) {
         try {
            // The path becomes a file Uri. A second setSource on an already prepared player makes
            // MediaPlayer throw IllegalStateException, which goes to onError.
            mediaPlayer.setDataSource(this.app, Uri.fromFile(new File(url)));
            mediaPlayer.prepare();
         } catch (Exception e) {
            e.printStackTrace();
            PlaybackListener listener = this.listener;
            if (listener != null) {
               listener.onError();
            }
         }
      }
   }


}
