/*
 * Holds the audio cutter screen's views as they are handed to its constructor: the
 * DormeTixSeekBar, the start and end adjust buttons, the zoom and playback controls, the fragment
 * frame and the text views for names and times. layoutLoading is a nested binding for the loading
 * layout. getRoot returns the FrameLayout root as a View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;

/**
 * The views of R.layout.activity_cut_audio that CutAudioActivity keeps; it looks them up itself.
 */
public final class CutAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DormeTixSeekBar dormeTixSeekBar;

  @NonNull
  public final FrameLayout btnBack;

  /**
   * btnEffect and btnFade are LinearLayouts, btnExport a TextView and btnTogglePlay an ImageView,
   * unlike the FrameLayout step and zoom buttons; code that uses them must go by these declared
   * types.
   */
  @NonNull
  public final LinearLayout btnEffect;

  @NonNull
  public final FrameLayout btnEndIncrease;

  @NonNull
  public final FrameLayout btnEndReduced;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final LinearLayout btnFade;

  @NonNull
  public final FrameLayout btnStartIncrease;

  @NonNull
  public final FrameLayout btnStartReduced;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final FrameLayout btnZoomIn;

  @NonNull
  public final FrameLayout btnZoomOut;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * A binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final TextView tvEffectName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvWave;

  /**
   * Many parameters share a type, so order is the only guard. Passing btnZoomOut where btnZoomIn
   * belongs, or swapping two of the seven TextViews, compiles and silently swaps the fields.
   */
  public CutAudioBinding(@NonNull FrameLayout rootView, @NonNull DormeTixSeekBar dormeTixSeekBar,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnEffect, @NonNull FrameLayout
      btnEndIncrease, @NonNull FrameLayout btnEndReduced, @NonNull TextView btnExport, @NonNull
      LinearLayout btnFade, @NonNull FrameLayout btnStartIncrease, @NonNull FrameLayout
      btnStartReduced, @NonNull ImageView btnTogglePlay, @NonNull FrameLayout btnZoomIn, @NonNull
      FrameLayout btnZoomOut, @NonNull FrameLayout fragmentContent, @NonNull LoadingLayoutBinding
      layoutLoading, @NonNull TextView tvEffectName, @NonNull TextView tvEndTime, @NonNull TextView
      tvMusicDuration, @NonNull TextView tvMusicName, @NonNull TextView tvStartTime, @NonNull
      TextView tvTotalDuration, @NonNull TextView tvWave) {
    // The fields are final and set only here, so a binding never changes which views it points at
    // after construction.
    this.rootView = rootView;
    this.dormeTixSeekBar = dormeTixSeekBar;
    this.btnBack = btnBack;
    this.btnEffect = btnEffect;
    this.btnEndIncrease = btnEndIncrease;
    this.btnEndReduced = btnEndReduced;
    this.btnExport = btnExport;
    this.btnFade = btnFade;
    this.btnStartIncrease = btnStartIncrease;
    this.btnStartReduced = btnStartReduced;
    this.btnTogglePlay = btnTogglePlay;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.fragmentContent = fragmentContent;
    this.layoutLoading = layoutLoading;
    this.tvEffectName = tvEffectName;
    this.tvEndTime = tvEndTime;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvStartTime = tvStartTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvWave = tvWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
