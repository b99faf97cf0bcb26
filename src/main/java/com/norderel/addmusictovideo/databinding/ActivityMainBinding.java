/*
 * Builds a typed handle over the views of the activity_main layout: inflate creates the view tree
 * and hands it to bind, which looks up the layout's seventeen ID'd views and keeps them as public
 * final fields. bind is the only way to get an instance, and it either returns a binding with
 * every field set or throws. Callers then use getRoot for the root ConstraintLayout and the fields
 * for its children, with no further ID lookups.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norderel.addmusictovideo.R;

/**
 * Every public field is final and set once by the private constructor. Because bind checks each
 * lookup for null first, a returned binding never holds a null view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNav;

  @NonNull
  public final ConstraintLayout btnCreation;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final FrameLayout btnVip;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView creationTabEffect;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView homeTabEffect;

  @NonNull
  public final ImageView ivCreation;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCreation;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null. The parameters follow the order bind looks the views up.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNav, @NonNull ConstraintLayout btnCreation,
      @NonNull ConstraintLayout btnHome, @NonNull FrameLayout btnSetting,
      @NonNull FrameLayout btnVip, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView creationTabEffect, @NonNull Guideline guideline2,
      @NonNull ImageView homeTabEffect, @NonNull ImageView ivCreation, @NonNull ImageView ivHome,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVip, @NonNull TextView tvCreation,
      @NonNull TextView tvHeader, @NonNull TextView tvHome, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnCreation = btnCreation;
    this.btnHome = btnHome;
    this.btnSetting = btnSetting;
    this.btnVip = btnVip;
    this.constraintLayout = constraintLayout;
    this.creationTabEffect = creationTabEffect;
    this.guideline2 = guideline2;
    this.homeTabEffect = homeTabEffect;
    this.ivCreation = ivCreation;
    this.ivHome = ivHome;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.tvCreation = tvCreation;
    this.tvHeader = tvHeader;
    this.tvHome = tvHome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a parent and is not attached to anything.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself. A non-null parent still supplies
    // layout params, and attaching is done explicitly on the next line.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind runs the same checks on the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The lookups run in a fixed order, so only the first missing view is reported. If both
    // btn_home and viewPager were absent, the loop stops at btn_home, and the message names that
    // ID, never viewPager.
    missingId: {
      id = R.id.bottom_nav;
      ConstraintLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_creation;
      ConstraintLayout btnCreation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreation == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ConstraintLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      FrameLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.creation_tab_effect;
      ImageView creationTabEffect = ViewBindings.findChildViewById(rootView, id);
      if (creationTabEffect == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.home_tab_effect;
      ImageView homeTabEffect = ViewBindings.findChildViewById(rootView, id);
      if (homeTabEffect == null) {
        break missingId;
      }

      id = R.id.iv_creation;
      ImageView ivCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCreation == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_creation;
      TextView tvCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreation == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, btnCreation, btnHome,
          btnSetting, btnVip, constraintLayout, creationTabEffect, guideline2, homeTabEffect,
          ivCreation, ivHome, ivSetting, ivVip, tvCreation, tvHeader, tvHome, viewPager);
    }
    // id was last assigned just before the failed lookup, so it names the view that is missing.
    // Code after the labeled block is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
