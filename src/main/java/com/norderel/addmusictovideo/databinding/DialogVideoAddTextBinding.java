/*
 * Wraps the dialog_video_add_text layout in an object holding its ConstraintLayout root and eleven
 * typed views: an edit field, a preview text view, two FrameLayout controls, four ImageViews, a
 * ViewPager2, a ConstraintLayout child, and the root again as layoutRootText. inflate builds the
 * tree and passes it to bind. bind finds ten children, reuses the root for layoutRootText, and
 * gives all of them to the private constructor.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norderel.addmusictovideo.R;

public final class DialogVideoAddTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final FrameLayout frClose;

  @NonNull
  public final FrameLayout frDone;

  @NonNull
  public final ImageView ivEditColor;

  @NonNull
  public final ImageView ivEditFont;

  @NonNull
  public final ImageView ivEditText;

  @NonNull
  public final ImageView ivEditTime;

  /**
   * Points to the same object as rootView, so getRoot() and layoutRootText are interchangeable,
   * and changing a property through one changes it for the other.
   */
  @NonNull
  public final ConstraintLayout layoutRootText;

  @NonNull
  public final AppCompatTextView tvPreview;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it; the binding only supplies
   * the reference.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DialogVideoAddTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatEditText edtText,
      @NonNull FrameLayout frClose, @NonNull FrameLayout frDone, @NonNull ImageView ivEditColor,
      @NonNull ImageView ivEditFont, @NonNull ImageView ivEditText, @NonNull ImageView ivEditTime,
      @NonNull ConstraintLayout layoutRootText, @NonNull AppCompatTextView tvPreview,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.edtText = edtText;
    this.frClose = frClose;
    this.frDone = frDone;
    this.ivEditColor = ivEditColor;
    this.ivEditFont = ivEditFont;
    this.ivEditText = ivEditText;
    this.ivEditTime = ivEditTime;
    this.layoutRootText = layoutRootText;
    this.tvPreview = tvPreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned root is always
    // the layout's own ConstraintLayout. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAddTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failure at any of the ten lookups skips the rest. For example, if iv_edit_font is missing,
    // id holds R.id.iv_edit_font, and iv_edit_text, iv_edit_time, tv_preview and viewPager are
    // never searched.
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edt_text;
      AppCompatEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.fr_close;
      FrameLayout frClose = ViewBindings.findChildViewById(rootView, id);
      if (frClose == null) {
        break missingId;
      }

      id = R.id.fr_done;
      FrameLayout frDone = ViewBindings.findChildViewById(rootView, id);
      if (frDone == null) {
        break missingId;
      }

      id = R.id.iv_edit_color;
      ImageView ivEditColor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditColor == null) {
        break missingId;
      }

      id = R.id.iv_edit_font;
      ImageView ivEditFont = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFont == null) {
        break missingId;
      }

      id = R.id.iv_edit_text;
      ImageView ivEditText = ViewBindings.findChildViewById(rootView, id);
      if (ivEditText == null) {
        break missingId;
      }

      id = R.id.iv_edit_time;
      ImageView ivEditTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTime == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root itself is reused, so this step cannot take
      // the missing-view path and leaves id unchanged. The cast does throw ClassCastException if
      // the root is not a ConstraintLayout, before tv_preview and viewPager are checked.
      ConstraintLayout layoutRootText = (ConstraintLayout) rootView;

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutRootText, after the earlier cast has
      // already confirmed its type.
      return new DialogVideoAddTextBinding((ConstraintLayout) rootView, cardView, edtText, frClose,
          frDone, ivEditColor, ivEditFont, ivEditText, ivEditTime, layoutRootText, tvPreview,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
