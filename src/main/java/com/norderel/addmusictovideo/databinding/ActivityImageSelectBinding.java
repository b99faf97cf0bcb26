/*
 * Binds the activity_image_select layout, which holds its views in two groups. Seven views, among
 * them a back frame, up and down icons, a header frame, a PowerSpinnerView, the image RecyclerView
 * and a folder name text, are checked by bind, which throws on the first one missing. Four more
 * are looked up inside the constructor with findViewById and never checked, so binding succeeds
 * whether or not the layout has them. inflate builds the tree and calls bind, which calls the
 * private constructor.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.norderel.addmusictovideo.R;

/**
 * Implements ViewBinding so getRoot returns the ConstraintLayout that bind was given.
 */
public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * Comes from the com.skydoves powerspinner library; bind requires it like the other checked
   * views.
   */
  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvFolderName;

  // Views the screen also uses: next, the VIP prompt, the selection panel's container and the
  // folder button.
  @NonNull
  public final FrameLayout frNext;

  @NonNull
  public final LinearLayout btnJoinVip;

  @NonNull
  public final FrameLayout layoutSelectMulti;

  @NonNull
  public final LinearLayout lnGroupFolder;

  /**
   * Takes only the seven checked views; the four extra fields are filled in from rootView in the
   * body below.
   */
  private ActivityImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivUp, @NonNull FrameLayout layoutHeader,
      @NonNull PowerSpinnerView powerSpinner, @NonNull RecyclerView rvImage,
      @NonNull AppCompatTextView tvFolderName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.layoutHeader = layoutHeader;
    this.powerSpinner = powerSpinner;
    this.rvImage = rvImage;
    this.tvFolderName = tvFolderName;
    // findViewById returns null when the id is absent, and bind never checks these four. A layout
    // without fr_next still binds, and frNext then holds null, so code reading these four fields
    // has to allow for that.
    this.frNext = rootView.findViewById(R.id.fr_next);
    this.btnJoinVip = rootView.findViewById(R.id.btn_join_vip);
    this.layoutSelectMulti = rootView.findViewById(R.id.layout_select_multi);
    this.lnGroupFolder = rootView.findViewById(R.id.ln_group_folder);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params only; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Only the seven constructor arguments are checked here, in field order. If iv_up and rv_image
    // are both missing, id stays at iv_up and only that view is reported.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.power_spinner;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The four unchecked views are resolved inside this constructor call. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityImageSelectBinding((ConstraintLayout) rootView, btnBack, ivDown, ivUp,
          layoutHeader, powerSpinner, rvImage, tvFolderName);
    }
    // Turns the first missing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
