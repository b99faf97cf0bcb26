/*
 * Binds the fragment_effect_downloaded layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up the loading panel, the no-audio
 * panel and the music list by id, and throws as soon as one is absent. An instance keeps those
 * views in final fields, and getRoot returns the ConstraintLayout root for the caller to attach.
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

public final class FragmentEffectDownloadedBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoAudio;

  @NonNull
  public final RecyclerView rcvListMusic;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null.
   */
  private FragmentEffectDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LinearLayoutCompat layoutNoAudio,
      @NonNull RecyclerView rcvListMusic) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutNoAudio = layoutNoAudio;
    this.rcvListMusic = rcvListMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentEffectDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. Attaching is
    // done below by hand, which keeps the returned view as the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_effect_downloaded, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectDownloadedBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set, while
    // full success returns from inside the block.
    missingId: {
      id = R.id.layout_loading;
      LinearLayoutCompat layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_audio;
      LinearLayoutCompat layoutNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAudio == null) {
        break missingId;
      }

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEffectDownloadedBinding((ConstraintLayout) rootView, layoutLoading,
          layoutNoAudio, rcvListMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
