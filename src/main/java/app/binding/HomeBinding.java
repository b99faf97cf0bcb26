/*
 * Holds the home screen's ScrollView root and six child views. The feature RecyclerView is kept
 * under two field names that point to one object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.fragment_home that HomeFragment keeps; it looks them up itself.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddMusicToPhoto;

  @NonNull
  public final LinearLayout btnAddMusicToVideo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final RecyclerView rcvFeature;

  /** The feature list, as the click handlers name it. */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * btnAddMusicToPhoto and btnAddMusicToVideo are adjacent LinearLayouts, and ivNext and
   * ivPrevious are adjacent ImageViews. Either pair can be swapped without a compile error.
   */
  public HomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnAddMusicToPhoto,
      @NonNull LinearLayout btnAddMusicToVideo, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull FrameLayout layoutNativeAds,
      @NonNull RecyclerView rcvFeature) {
    this.rootView = rootView;
    this.btnAddMusicToPhoto = btnAddMusicToPhoto;
    this.btnAddMusicToVideo = btnAddMusicToVideo;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutNativeAds = layoutNativeAds;
    this.rcvFeature = rcvFeature;
    // rvItems takes the same reference as rcvFeature, so an adapter, layout manager or scroll set
    // through one is seen through the other.
    this.rvItems = rcvFeature;
  }

  /**
   * The return type is View even though rootView is a ScrollView, so code that needs scrolling
   * should read rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
