/*
 * Holds the exported-audio screen's NestedScrollView root and sixteen child views as final fields,
 * each set once by the constructor from views the screen has already found. Nothing is inflated or
 * looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_exported_audio that ExportedAudioActivity keeps; it looks them up itself.
 */
public final class ExportedAudioBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout btnFb;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final LinearLayout btnIns;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final FrameLayout btnToggle;

  @NonNull
  public final LinearLayout btnTwitter;

  @NonNull
  public final LinearLayout btnYoutube;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSavePath;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The parameters follow alphabetical field order after rootView. Six FrameLayouts, five
   * LinearLayouts and four TextViews are spread through the list, so two same-typed arguments can
   * trade places without a compile error. Only the order keeps, for example, btnFb apart from
   * btnIns.
   */
  public ExportedAudioBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout btnClose,
      @NonNull LinearLayout btnFb, @NonNull FrameLayout btnHome, @NonNull LinearLayout btnIns,
      @NonNull LinearLayout btnMore, @NonNull FrameLayout btnToggle, @NonNull LinearLayout
      btnTwitter, @NonNull LinearLayout btnYoutube, @NonNull FrameLayout frameLayout3, @NonNull
      FrameLayout layoutHeader, @NonNull FrameLayout layoutNativeAds, @NonNull SeekBar sbPlay,
      @NonNull TextView tvAudioName, @NonNull TextView tvEndTime, @NonNull TextView tvSavePath,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFb = btnFb;
    this.btnHome = btnHome;
    this.btnIns = btnIns;
    this.btnMore = btnMore;
    this.btnToggle = btnToggle;
    this.btnTwitter = btnTwitter;
    this.btnYoutube = btnYoutube;
    this.frameLayout3 = frameLayout3;
    this.layoutHeader = layoutHeader;
    this.layoutNativeAds = layoutNativeAds;
    this.sbPlay = sbPlay;
    this.tvAudioName = tvAudioName;
    this.tvEndTime = tvEndTime;
    this.tvSavePath = tvSavePath;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the root with its NestedScrollView type, so callers can use scroll methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
