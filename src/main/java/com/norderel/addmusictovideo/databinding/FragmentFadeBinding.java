/*
 * Binds the fragment_fade layout to typed fields: check and close buttons, a label header, two
 * plain views, and for fade in and fade out each an icon, a seek bar, a label and a value text.
 * inflate creates the view tree and hands its root to bind. bind resolves the thirteen child views
 * by id in a fixed order and throws on the first one absent. The instance then holds every view in
 * a final field, and getRoot returns the LinearLayout root.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentFadeBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView ivFadeIn;

  @NonNull
  public final ImageView ivFadeOut;

  @NonNull
  public final ConstraintLayout labelFade;

  @NonNull
  public final SeekBar sbFadeIn;

  @NonNull
  public final SeekBar sbFadeOut;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInValue;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutValue;

  /**
   * viewCenter and viewCenterLabel are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterLabel;

  public FragmentFadeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull FrameLayout btnClose, @NonNull ImageView ivFadeIn, @NonNull ImageView ivFadeOut,
      @NonNull ConstraintLayout labelFade, @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut,
      @NonNull TextView tvFadeIn, @NonNull TextView tvFadeInValue, @NonNull TextView tvFadeOut,
      @NonNull TextView tvFadeOutValue, @NonNull View viewCenter, @NonNull View viewCenterLabel) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.ivFadeIn = ivFadeIn;
    this.ivFadeOut = ivFadeOut;
    this.labelFade = labelFade;
    this.sbFadeIn = sbFadeIn;
    this.sbFadeOut = sbFadeOut;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInValue = tvFadeInValue;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutValue = tvFadeOutValue;
    this.viewCenter = viewCenter;
    this.viewCenterLabel = viewCenterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no container layout params and is returned
   * detached.
   */
  @NonNull
  public static FragmentFadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. With true, inflate would
    // return the parent, and bind would search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_fade, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFadeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Breaking out of this block skips the return and goes to the throw; id keeps the value of the
    // lookup that failed.
    missingId: {
      // Lookups run in declaration order. If several views are missing, the exception names the
      // earliest one; for example, when both btn_close and sb_fade_out are absent, only btn_close
      // is reported.
      id = R.id.btn_check;
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_fade_in;
      ImageView ivFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeIn == null) {
        break missingId;
      }

      id = R.id.iv_fade_out;
      ImageView ivFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOut == null) {
        break missingId;
      }

      id = R.id.label_fade;
      ConstraintLayout labelFade = ViewBindings.findChildViewById(rootView, id);
      if (labelFade == null) {
        break missingId;
      }

      id = R.id.sb_fade_in;
      SeekBar sbFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (sbFadeIn == null) {
        break missingId;
      }

      id = R.id.sb_fade_out;
      SeekBar sbFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (sbFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_in;
      TextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_value;
      TextView tvFadeInValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInValue == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_out_value;
      TextView tvFadeOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutValue == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_label;
      View viewCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentFadeBinding((LinearLayout) rootView, btnCheck, btnClose, ivFadeIn,
          ivFadeOut, labelFade, sbFadeIn, sbFadeOut, tvFadeIn, tvFadeInValue, tvFadeOut,
          tvFadeOutValue, viewCenter, viewCenterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.norderel.addmusictovideo:id/btn_check", not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
