/*
 * Holds typed references to the views of the fragment_edit_font layout, rooted at a ScrollView and
 * made up of containers, recycler views, a seek bar and text views. inflate creates the layout and
 * passes its root to bind. bind finds all eight children by id in a fixed order and returns an
 * instance only when each one exists, throwing otherwise.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentEditFontBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat fontLayout;

  @NonNull
  public final FrameLayout ivSizeDown;

  @NonNull
  public final FrameLayout ivSizeUp;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvShadow;

  @NonNull
  public final AppCompatSeekBar sbTextSize;

  @NonNull
  public final TextView tvSizeContent;

  @NonNull
  public final TextView tvSizeLabel;

  /**
   * Private and unchecked; its only caller is bind, after each reference has been found.
   */
  private FragmentEditFontBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat fontLayout, @NonNull FrameLayout ivSizeDown,
      @NonNull FrameLayout ivSizeUp, @NonNull RecyclerView rvFonts, @NonNull RecyclerView rvShadow,
      @NonNull AppCompatSeekBar sbTextSize, @NonNull TextView tvSizeContent,
      @NonNull TextView tvSizeLabel) {
    this.rootView = rootView;
    this.fontLayout = fontLayout;
    this.ivSizeDown = ivSizeDown;
    this.ivSizeUp = ivSizeUp;
    this.rvFonts = rvFonts;
    this.rvShadow = rvShadow;
    this.sbTextSize = sbTextSize;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeLabel = tvSizeLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent. Parent only
    // supplies layout params, and addView below attaches the root when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_edit_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class at any of these ids throws ClassCastException at its assignment, and
   * a root that is not a ScrollView fails at the cast in the return.
   */
  @NonNull
  public static FragmentEditFontBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the one lookup that failed. For example, if only iv_size_up is
    // missing, font_layout and iv_size_down pass and the exception names iv_size_up.
    missingId: {
      id = R.id.font_layout;
      LinearLayoutCompat fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.iv_size_down;
      FrameLayout ivSizeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeDown == null) {
        break missingId;
      }

      id = R.id.iv_size_up;
      FrameLayout ivSizeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeUp == null) {
        break missingId;
      }

      id = R.id.rv_fonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.rvShadow;
      RecyclerView rvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvShadow == null) {
        break missingId;
      }

      id = R.id.sbTextSize;
      AppCompatSeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.tv_size_content;
      TextView tvSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeContent == null) {
        break missingId;
      }

      id = R.id.tv_size_label;
      TextView tvSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new FragmentEditFontBinding((ScrollView) rootView, fontLayout, ivSizeDown, ivSizeUp,
          rvFonts, rvShadow, sbTextSize, tvSizeContent, tvSizeLabel);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
