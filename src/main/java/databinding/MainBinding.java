/*
 * Holds the main screen's views: the root, the home and creation tab buttons with their icon,
 * label and effect images, the settings and VIP buttons, and the ViewPager2. All of them are
 * supplied by the caller through the public constructor. The class itself finds, inflates and
 * checks nothing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of R.layout.activity_main that MainActivity keeps; it looks them up itself.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCreation;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final FrameLayout btnVip;

  @NonNull
  public final ImageView creationTabEffect;

  @NonNull
  public final ImageView homeTabEffect;

  @NonNull
  public final ImageView ivCreation;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvCreation;

  @NonNull
  public final TextView tvHome;

  /**
   * This is the pager the home and creation tabs sit alongside.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Twelve non-null views are expected in field order. Swapping two views of the same type would
   * compile silently, so the argument order matters.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnCreation,
      @NonNull ConstraintLayout btnHome, @NonNull FrameLayout btnSetting,
      @NonNull FrameLayout btnVip, @NonNull ImageView creationTabEffect,
      @NonNull ImageView homeTabEffect, @NonNull ImageView ivCreation, @NonNull ImageView ivHome,
      @NonNull TextView tvCreation, @NonNull TextView tvHome, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCreation = btnCreation;
    this.btnHome = btnHome;
    this.btnSetting = btnSetting;
    this.btnVip = btnVip;
    this.creationTabEffect = creationTabEffect;
    this.homeTabEffect = homeTabEffect;
    this.ivCreation = ivCreation;
    this.ivHome = ivHome;
    this.tvCreation = tvCreation;
    this.tvHome = tvHome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
