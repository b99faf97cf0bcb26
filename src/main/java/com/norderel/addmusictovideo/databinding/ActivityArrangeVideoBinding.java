/*
 * View binding for activity_arrange_video, rooted at a LinearLayoutCompat. inflate creates the
 * view tree and delegates to bind, which resolves five children by id in a fixed order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The fields expose the back button, the empty-state layout, the video list, the
 * export text and the folder-name text.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivityArrangeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final AppCompatTextView tvFolderName;

  private ActivityArrangeVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayoutCompat layoutNoVideo,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvExport,
      @NonNull AppCompatTextView tvFolderName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutNoVideo = layoutNoVideo;
    this.rvVideo = rvVideo;
    this.tvExport = tvExport;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrangeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_arrange_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id
    // holding the failed lookup. For example, a missing rv_video breaks as soon as rvVideo is
    // null, and the message names that resource.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_no_video;
      LinearLayoutCompat layoutNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ActivityArrangeVideoBinding((LinearLayoutCompat) rootView, btnBack, layoutNoVideo,
          rvVideo, tvExport, tvFolderName);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
