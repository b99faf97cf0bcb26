/*
 * Binds the fragment_my_music layout, a ConstraintLayout with a loading container, an empty-state
 * container, a RecyclerView and a TextView, to typed fields. Each inflate overload builds the tree
 * and passes it to bind. bind resolves the four children by ID in order and builds the binding
 * only when all are found. Otherwise it throws, naming the first absent view.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentMyMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  /**
   * Typed from R.id.layout_no_video as a LinearLayoutCompat; the field name follows that ID.
   */
  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  @NonNull
  public final RecyclerView rcvListMusic;

  @NonNull
  public final TextView tvLongPressToPreview;

  private FragmentMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LinearLayoutCompat layoutNoVideo,
      @NonNull RecyclerView rcvListMusic, @NonNull TextView tvLongPressToPreview) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutNoVideo = layoutNoVideo;
    this.rcvListMusic = rcvListMusic;
    this.tvLongPressToPreview = tvLongPressToPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. A supplied parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Order matters for the error: if rcv_list_music and tv_long_press_to_preview are both absent,
    // only rcv_list_music is named.
    missingId: {
      id = R.id.layout_loading;
      LinearLayoutCompat layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_video;
      LinearLayoutCompat layoutNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      id = R.id.tv_long_press_to_preview;
      TextView tvLongPressToPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressToPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all four
      // lookups succeeded.
      return new FragmentMyMusicBinding((ConstraintLayout) rootView, layoutLoading, layoutNoVideo,
          rcvListMusic, tvLongPressToPreview);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout's ID text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
