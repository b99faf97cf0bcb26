/*
 * Binds the item_text_edit row: a ConstraintLayout root holding a Guideline, two
 * AppCompatImageViews and four AppCompatTextViews. Callers either inflate the layout, where both
 * overloads end in bind, or pass an already inflated view to bind. bind resolves the seven
 * children in a fixed order and stops at the first one that is absent. Only a complete set reaches
 * the private constructor.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemTextEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvSubTitleName;

  private ItemTextEditBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivRemove,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvSpace,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvSubTitleName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvEndTime = tvEndTime;
    this.tvSpace = tvSpace;
    this.tvStartTime = tvStartTime;
    this.tvSubTitleName = tvSubTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for the row's root.
    // The root's layout size attributes are therefore not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point. When attachToParent is true, the view is added in a
    // separate step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The seven ids are checked top to bottom. If guideline and tv_end_time are both absent,
      // only guideline is reported, because the block is left at the first failure.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      AppCompatTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_name;
      AppCompatTextView tvSubTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleName == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a ConstraintLayout. Otherwise
      // a ClassCastException is thrown after all lookups succeeded.
      return new ItemTextEditBinding((ConstraintLayout) rootView, guideline, ivEdit, ivRemove,
          tvEndTime, tvSpace, tvStartTime, tvSubTitleName);
    }
    // getResourceName gives the full package:type/entry form, so a missing iv_edit is reported
    // under its qualified id name, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
