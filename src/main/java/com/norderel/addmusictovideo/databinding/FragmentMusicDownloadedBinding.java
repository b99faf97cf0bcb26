/*
 * Binds the fragment_music_downloaded layout, a ConstraintLayout with a loading container, an
 * empty-state container and a RecyclerView, to typed fields. Either inflate overload creates the
 * tree and calls bind. bind looks up the three children by ID and builds the binding only when
 * every lookup succeeds; if one fails, it throws a NullPointerException naming that view's
 * resource ID.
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

public final class FragmentMusicDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here layout_loading resolves to a LinearLayoutCompat. The same ID in fragment_folders is an
   * included layout with its own binding, so the field type depends on which layout is bound.
   */
  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoAudio;

  @NonNull
  public final RecyclerView rcvListMusic;

  private FragmentMusicDownloadedBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentMusicDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. A given parent
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_music_downloaded, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicDownloadedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names exactly the
    // view that was null.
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

      // The ConstraintLayout cast depends on the layout's root type, and is reached only after all
      // three lookups succeed.
      return new FragmentMusicDownloadedBinding((ConstraintLayout) rootView, layoutLoading,
          layoutNoAudio, rcvListMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
