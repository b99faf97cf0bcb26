/*
 * Turns the export-audio layout into a ConstraintLayout root plus twenty-one child views held in
 * final fields. inflate builds one from the layout resource: it inflates, looks up each child by
 * id on the new root, casts it and passes the results in order to the constructor. The public
 * constructor instead takes views that are already found. getRoot hands back the same root object
 * that inflate created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.norderel.addmusictovideo.customview.SeekbarExport;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * The views of R.layout.activity_export_audio that ExportMergeAudioActivity uses, under its own
 * names: back is btn_close, btnInfo (to the main screen) btn_home, play btn_toggle, the share
 * buttons btnHome/btnMore/btnRename/btnShare/btnOpen are Facebook, Instagram, Twitter, YouTube
 * and more (what their click handlers do), the player bar sb_play, the time labels tv_start_time
 * and tv_end_time.
 */
public final class ExportMergeAudioBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, as cast in inflate. If the layout's root element is
   * not a ConstraintLayout, that cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final FrameLayout btnInfo;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnOpen;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final LinearLayout btnRename;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ConstraintLayout layoutControlPlay;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final SeekBar seekBarPlayer;

  /**
   * inflate fills this from R.id.sb_export. It holds the custom SeekbarExport and is separate from
   * the platform SeekBar in seekBarPlayer.
   */
  @NonNull
  public final SeekbarExport seekbarExport;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExporting;

  /**
   * inflate fills this from R.id.tv_audio_name, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSavePath;

  /**
   * The parameters follow alphabetical field order after rootView (btnBack through tvSavePath).
   * inflate relies on that order, because each lookup lands in the parameter at the same position.
   * Adding a view therefore means changing both lists together.
   */
  public ExportMergeAudioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout btnHome, @NonNull FrameLayout btnInfo, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnOpen, @NonNull FrameLayout btnPlay, @NonNull LinearLayout btnRename,
      @NonNull LinearLayout btnShare, @NonNull ImageView ivGift, @NonNull ConstraintLayout
      layoutControlPlay, @NonNull FrameLayout layoutHeader, @NonNull FrameLayout layoutNativeAds,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutShare, @NonNull SeekBar
      seekBarPlayer, @NonNull SeekbarExport seekbarExport, @NonNull TextView tvCurrentTime, @NonNull
      TextView tvDuration, @NonNull TextView tvExporting, @NonNull TextView tvName, @NonNull
      TextView tvSavePath) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnInfo = btnInfo;
    this.btnMore = btnMore;
    this.btnOpen = btnOpen;
    this.btnPlay = btnPlay;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.ivGift = ivGift;
    this.layoutControlPlay = layoutControlPlay;
    this.layoutHeader = layoutHeader;
    this.layoutNativeAds = layoutNativeAds;
    this.layoutProgress = layoutProgress;
    this.layoutShare = layoutShare;
    this.seekBarPlayer = seekBarPlayer;
    this.seekbarExport = seekbarExport;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvExporting = tvExporting;
    this.tvName = tvName;
    this.tvSavePath = tvSavePath;
  }

  /**
   * Inflates R.layout.activity_export_audio with no parent and resolves every child by id from the
   * new root, passing the results straight to the constructor.
   */
  @NonNull
  public static ExportMergeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back detached. The root's layout_
    // attributes get no parent LayoutParams until the caller attaches it, for example through
    // setContentView.
    View root = inflater.inflate(R.layout.activity_export_audio, null, false);
    // findViewById returns null for an id that is absent, and casting null succeeds, so a missing
    // id leaves null in a @NonNull field instead of failing here. A view of a different class
    // throws ClassCastException at its cast.
    return new ExportMergeAudioBinding((ConstraintLayout) root,
        (FrameLayout) root.findViewById(R.id.btn_close),
        (LinearLayout) root.findViewById(R.id.btn_fb),
        (FrameLayout) root.findViewById(R.id.btn_home),
        (LinearLayout) root.findViewById(R.id.btn_ins),
        (LinearLayout) root.findViewById(R.id.btn_more),
        (FrameLayout) root.findViewById(R.id.btn_toggle),
        (LinearLayout) root.findViewById(R.id.btn_twitter),
        (LinearLayout) root.findViewById(R.id.btn_youtube),
        (ImageView) root.findViewById(R.id.iv_gift),
        (ConstraintLayout) root.findViewById(R.id.layout_control_play),
        (FrameLayout) root.findViewById(R.id.layout_header),
        (FrameLayout) root.findViewById(R.id.layoutNativeAds),
        (LinearLayout) root.findViewById(R.id.layout_progress),
        (LinearLayout) root.findViewById(R.id.layout_share),
        (SeekBar) root.findViewById(R.id.sb_play),
        (SeekbarExport) root.findViewById(R.id.sb_export),
        (TextView) root.findViewById(R.id.tv_start_time),
        (TextView) root.findViewById(R.id.tv_end_time),
        (TextView) root.findViewById(R.id.tv_exporting),
        (TextView) root.findViewById(R.id.tv_audio_name),
        (TextView) root.findViewById(R.id.tv_save_path));
  }

  /**
   * The return type is ConstraintLayout, the same object inflate cast, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
