/*
 * Wraps the dialog_warning_merge_video layout and keeps its FrameLayout root and six children in
 * public final fields. Callers get an instance only through inflate or bind. bind checks the six
 * ids in field order and either returns a complete object or throws, so no field is null after
 * construction.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogWarningMergeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final FrameLayout layoutControl;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private DialogWarningMergeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnNo, @NonNull FrameLayout layoutControl,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvHeader, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNo = btnNo;
    this.layoutControl = layoutControl;
    this.rvVideo = rvVideo;
    this.tvHeader = tvHeader;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningMergeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningMergeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to resolve the root's layout params. The view is added to it
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_merge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningMergeVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type on assignment, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.layout_control;
      FrameLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      // rv_video is checked after layout_control. If both are absent, only layout_control is
      // reported, because the block exits at the first failure.
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // bind was given a view that is not a FrameLayout.
      return new DialogWarningMergeVideoBinding((FrameLayout) rootView, btnConfirm, btnNo,
          layoutControl, rvVideo, tvHeader, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
