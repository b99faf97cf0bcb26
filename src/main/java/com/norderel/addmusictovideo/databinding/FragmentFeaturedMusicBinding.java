/*
 * Binds the fragment_featured_music layout: a loading panel, a no-video panel and a music
 * RecyclerView inside a ConstraintLayout. inflate creates the views and passes the root to bind.
 * bind looks each child up by id in turn and throws, naming the first one missing. An instance
 * holds the three views in final fields and returns the root from getRoot.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentFeaturedMusicBinding implements ViewBinding {
  /**
   * Private; callers use getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  @NonNull
  public final RecyclerView rcvListMusic;

  /**
   * Private, so all instances come from bind with all three views already checked for null.
   */
  private FragmentFeaturedMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LinearLayoutCompat layoutNoVideo,
      @NonNull RecyclerView rcvListMusic) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutNoVideo = layoutNoVideo;
    this.rcvListMusic = rcvListMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither given container layout params
   * nor attached.
   */
  @NonNull
  public static FragmentFeaturedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_featured_music, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks to the throw with id still set to the view that was not found;
    // success returns from inside the block.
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

      // Reached only when all three views exist. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFeaturedMusicBinding((ConstraintLayout) rootView, layoutLoading,
          layoutNoVideo, rcvListMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name, such as
    // "com.norderel.addmusictovideo:id/layout_no_video".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
