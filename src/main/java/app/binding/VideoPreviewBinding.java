/*
 * Binds the video preview screen: a PlayerView, a seek bar, a play/pause frame and four text
 * labels, all held as final fields. inflate builds the tree with no parent and checks nine child
 * ids in a fixed order. It then either returns the binding or throws for the first id not found.
 * Eight of the found views are passed to the constructor, and the root comes from the inflation
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.supereffect.musictovideo.videoeditor.R;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnPlayPause;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final TextView tvVideoStartTime;

  public VideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnPlayPause, @NonNull FrameLayout layoutPreview,
      @NonNull PlayerView playerView, @NonNull SeekBar seekBar, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvVideoEndTime,
      @NonNull TextView tvVideoStartTime) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.layoutPreview = layoutPreview;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvVideoEndTime = tvVideoEndTime;
    this.tvVideoStartTime = tvVideoStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the root gets no layout parameters from a
   * container. Whoever adds getRoot to a hierarchy must supply them.
   */
  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_video_preview, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_play_pause;
      FrameLayout btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // This lookup gates the result like the others: if this view is absent, inflate throws even
      // when every stored view was found.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment is an unchecked cast. A view with this id
      // but of another class fails with a ClassCastException at this line.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_video_end_time;
      TextView tvVideoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEndTime == null) {
        break missingId;
      }

      id = R.id.tv_video_start_time;
      TextView tvVideoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStartTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a ConstraintLayout.
      return new VideoPreviewBinding((ConstraintLayout) rootView, btnPlayPause, layoutPreview,
          playerView, seekBar, tvDuration, tvName, tvVideoEndTime, tvVideoStartTime);
    }
    // id still holds the lookup that failed. For example, if the seek bar was the first view
    // missing, the message carries the resource name of R.id.seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
