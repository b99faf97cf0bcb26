/*
 * Wraps the fragment_artists_album layout: the FrameLayout root, exposed through getRoot and again
 * as csl, two included views bound to their own binding types, a LinearLayoutCompat, a
 * RecyclerView and an AppCompatTextView. bind resolves the ids in order and hands each included
 * view to its type's bind. It builds the object only after all succeed; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentArtistsAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout csl;

  @NonNull
  public final ErrorDataBinding layoutError;

  @NonNull
  public final LoadingDataBinding layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoData;

  @NonNull
  public final RecyclerView rvArtists;

  @NonNull
  public final AppCompatTextView tvNoArtists;

  private FragmentArtistsAlbumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout csl,
      @NonNull ErrorDataBinding layoutError, @NonNull LoadingDataBinding layoutLoading,
      @NonNull LinearLayoutCompat layoutNoData, @NonNull RecyclerView rvArtists,
      @NonNull AppCompatTextView tvNoArtists) {
    this.rootView = rootView;
    this.csl = csl;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.rvArtists = rvArtists;
    this.tvNoArtists = tvNoArtists;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistsAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistsAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the manual addView; the inflate call
    // itself never attaches.
    View root = inflater.inflate(R.layout.fragment_artists_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistsAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // csl is the root itself, so it is taken by cast rather than found among the children. The
      // cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, before id is ever read.
      FrameLayout csl = (FrameLayout) rootView;

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // A failure inside ErrorDataBinding.bind, such as an absent btn_retry, throws from there and
      // skips every later lookup.
      ErrorDataBinding binding_layoutError = ErrorDataBinding.bind(layoutError);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingDataBinding binding_layoutLoading = LoadingDataBinding.bind(layoutLoading);

      id = R.id.layout_no_data;
      LinearLayoutCompat layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rv_artists;
      RecyclerView rvArtists = ViewBindings.findChildViewById(rootView, id);
      if (rvArtists == null) {
        break missingId;
      }

      // tv_no_artists is checked last. If it alone is absent, it is reported only after every
      // earlier lookup and both nested binds succeeded.
      id = R.id.tv_no_artists;
      AppCompatTextView tvNoArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvNoArtists == null) {
        break missingId;
      }

      return new FragmentArtistsAlbumBinding((FrameLayout) rootView, csl, binding_layoutError,
          binding_layoutLoading, layoutNoData, rvArtists, tvNoArtists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
