/*
 * Previews one video on the cutting screen and keeps the player, seek bar and time labels in step.
 * setupViews reads the Video from the fragment arguments. setupListeners wires the play button and
 * the seek bar, and when the host is CutVideoActivity it also installs a CutPlayerControl that the
 * activity calls to pause or seek. Each position update moves the seek bar and holds playback
 * inside the CutViewModel's startPosition to endPosition range. It then forwards the position to a
 * SeekListener host and pauses at the range end. The CutViewModel lives in the activity's store,
 * so the activity and this fragment read the same range values.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.VideoPreviewBinding;

import app.cutter.ui.CutPlayerControl;
import app.cutter.ui.CutViewModel;

import app.media.TimeFormatter;

import app.media.model.Video;

import app.player.BasePlayerFragment;

import app.ui.clicks.ViewClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;

public final class VideoCutFragment extends BasePlayerFragment {
   /**
    * The three providers point the lazy at the activity's store, extras and factory, so
    * CutViewModel.class resolves to the activity-scoped instance.
    */
   public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CutViewModel.class), new ActivityStoreProvider(this), new ActivityExtrasProvider(this), new ActivityFactoryProvider(this));
   /**
    * Assigned in onAttach only when the host context implements SeekListener; otherwise it stays
    * null and position forwarding is skipped.
    */
   public SeekListener seekListener;
   public static final int COMPANION;

   static {
      COMPANION = 0;
   }

   public final CutViewModel getViewModel() {
      return (CutViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final ViewBinding createBinding() {
      return VideoPreviewBinding.inflate(this.getLayoutInflater());
   }

   @Override
   public final void setupViews() {
      Bundle arguments = this.getArguments();
      Video video;
      if (arguments != null) {
         video = (Video)arguments.getParcelable("arg_video");
      } else {
         video = null;
      }

      // Throws when the arguments are missing or have no "arg_video" entry, so the fragment must
      // be created with that parcelable.
      Intrinsics.checkNotNull(video);
      this.video = video;
      ((VideoPreviewBinding)this.getBinding()).tvName.setText((CharSequence)this.getVideo().name);
      ((VideoPreviewBinding)this.getBinding()).tvVideoStartTime.setText((CharSequence)TimeFormatter.formatTime(0));
      ((VideoPreviewBinding)this.getBinding()).tvVideoEndTime.setText((CharSequence)TimeFormatter.formatMinutesSecondsLong(this.getVideo().duration));
      ((VideoPreviewBinding)this.getBinding()).tvDuration.setText((CharSequence)TimeFormatter.formatMinutesSecondsLong(this.getVideo().duration));
      ((VideoPreviewBinding)this.getBinding()).seekBar.setMax(this.getVideo().duration);
   }

   @Override
   public final void setupListeners() {
      FragmentActivity activity = this.requireActivity();
      // The cut callbacks are installed only for a CutVideoActivity host; with any other activity
      // they are never set.
      if (activity instanceof CutVideoActivity) {
         ((CutVideoActivity)activity).cutListener = new CutPlayerControl() {
            // Both togglePlayback and onPause only pause; nothing in this control resumes
            // playback.
            @Override
            public void togglePlayback() {
               VideoCutFragment.this.pausePlayer();
            }

            @Override
            public void seekTo(float time) {
               // A fractional time is truncated toward zero. When the player is null the seek does
               // nothing.
               long position = (long)time;
               Player player = VideoCutFragment.this.player;
               if (player != null) {
                  player.seekTo(position);
               }

            }

            @Override
            public void onPause() {
               VideoCutFragment.this.pausePlayer();
            }
         };
      }

      ((VideoPreviewBinding)this.getBinding()).btnPlayPause.setOnClickListener(new ViewClickListener(10, this));
      ((VideoPreviewBinding)this.getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. The setProgress calls made from onPositionUpdated report
            // fromUser false, which keeps them from seeking again.
            if (fromUser) {
               long position = (long)progress;
               Player player = VideoCutFragment.this.player;
               if (player != null) {
                  player.seekTo(position);
               }
            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
         }
      });
   }

   /**
    * The button is activated exactly while playback is not wanted.
    */
   @Override
   public final void onPlayWhenReadyChanged(boolean isPlaying) {
      ((VideoPreviewBinding)this.getBinding()).btnPlayPause.setActivated(!isPlaying);
   }

   /**
    * The position is cast to int so it fits the seek bar and the formatter.
    */
   @Override
   public final void onPositionUpdated(long currentPosition) {
      int progress = (int)currentPosition;
      ((VideoPreviewBinding)this.getBinding()).tvVideoStartTime.setText((CharSequence)TimeFormatter.formatTime(progress));
      ((VideoPreviewBinding)this.getBinding()).seekBar.setProgress(progress);
      long seekPosition;
      Player player;
      // Keep playback inside the selected range, looping back to its start.
      if ((float)currentPosition < this.getViewModel().startPosition) {
         seekPosition = (long)this.getViewModel().startPosition;
         player = this.player;
         if (player != null) {
            player.seekTo(seekPosition);
         }
      } else if ((float)currentPosition > this.getViewModel().endPosition) {
         seekPosition = (long)this.getViewModel().startPosition;
         player = this.player;
         if (player != null) {
            player.seekTo(seekPosition);
         }
      }

      // The host gets the int progress, not the position after the clamp above.
      SeekListener listener = this.seekListener;
      if (listener != null) {
         listener.onSeekPosition(progress);
      }

      // The test is exact equality with the truncated end. With endPosition 5000.7, the player
      // pauses only if an update reports exactly 5000.
      if (progress == (int)this.getViewModel().endPosition) {
         this.pausePlayer();
      }

   }

   @Override
   public final PlayerView getPlayerView() {
      // The player surface comes from the binding, so this is valid only while the binding exists.
      PlayerView playerView = ((VideoPreviewBinding)this.getBinding()).playerView;
      Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
      return playerView;
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // A host that does not implement SeekListener still attaches; it just receives no position
      // updates.
      if (context instanceof SeekListener) {
         this.seekListener = (SeekListener)context;
      }
   }

   /**
    * Implemented by the host context to follow the playback position in seek-bar units.
    */
   public interface SeekListener {
      void onSeekPosition(int position);
   }
}
