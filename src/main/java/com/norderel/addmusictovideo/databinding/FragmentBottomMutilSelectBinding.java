/*
 * Binds a FrameLayout-rooted layout holding a LinearLayout, a RecyclerView and two text views,
 * exposing them as final fields alongside the root. The inflate overloads create the tree and hand
 * its root to bind. bind looks up four children by id and throws, naming the first one that is
 * absent.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentBottomMutilSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final RecyclerView rvSelectedVideo;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final FrameLayout selectedLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectedAudio;

  private FragmentBottomMutilSelectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull RecyclerView rvSelectedVideo,
      @NonNull FrameLayout selectedLayout, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectedAudio) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.rvSelectedVideo = rvSelectedVideo;
    this.selectedLayout = selectedLayout;
    this.tvEmpty = tvEmpty;
    this.tvSelectedAudio = tvSelectedAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMutilSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMutilSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_mutil_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMutilSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order btnDelete, rv_selected_video, tv_empty, tv_selected_audio, and
      // the first null stops the sequence with id naming it.
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.rv_selected_video;
      RecyclerView rvSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedVideo == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup or null check, so id is not updated here and no
      // missing-view error can ever name this field; getRoot and selectedLayout return the same
      // FrameLayout.
      FrameLayout selectedLayout = (FrameLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_selected_audio;
      TextView tvSelectedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAudio == null) {
        break missingId;
      }

      return new FragmentBottomMutilSelectBinding((FrameLayout) rootView, btnDelete,
          rvSelectedVideo, selectedLayout, tvEmpty, tvSelectedAudio);
    }
    // getResourceName converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
