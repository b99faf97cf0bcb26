/*
 * Binds the fragment_feature_effect layout: a ConstraintLayout root holding a retry text view,
 * five state panels (error, loading, loading-error, no internet, no video) and two RecyclerViews.
 * inflate builds the views from the layout resource and passes the root to bind. bind finds the
 * eight children by id in declaration order and throws on the first one missing. The resulting
 * instance holds each view in a final field, and getRoot returns the root.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentFeatureEffectBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayoutCompat layoutError;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  /**
   * layoutLoadingError and layoutNoInternet are LinearLayout while the other panels are
   * LinearLayoutCompat. If a tag in the layout changes, the field type here must change with it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutLoadingError;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  @NonNull
  public final RecyclerView rcvListMusic;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentFeatureEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull LinearLayoutCompat layoutError,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LinearLayout layoutLoadingError,
      @NonNull LinearLayout layoutNoInternet, @NonNull LinearLayoutCompat layoutNoVideo,
      @NonNull RecyclerView rcvListMusic, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingError = layoutLoadingError;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNoVideo = layoutNoVideo;
    this.rcvListMusic = rcvListMusic;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, giving a detached root with no
   * container layout params.
   */
  @NonNull
  public static FragmentFeatureEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With true, inflate would
    // return the parent, and the lookups and the cast in bind would act on it.
    View root = inflater.inflate(R.layout.fragment_feature_effect, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureEffectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup leaves this block through break, so control reaches the throw with id naming
    // that view.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing: the earliest wins.
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayoutCompat layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayoutCompat layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_loading_error;
      LinearLayout layoutLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingError == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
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

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentFeatureEffectBinding((ConstraintLayout) rootView, btnRetry, layoutError,
          layoutLoading, layoutLoadingError, layoutNoInternet, layoutNoVideo, rcvListMusic, rvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name from getResourceName, such as
    // "com.norderel.addmusictovideo:id/rv_tags".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
