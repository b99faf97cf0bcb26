/*
 * Binds the activity_group_song layout. It exposes a back button, a retry text, a bottom player
 * frame, a header, the rcv_online_music RecyclerView, a tag text and five layouts named for
 * loading, error, no-internet and no-video states. Both inflate overloads create the tree and pass
 * its root to bind. bind checks the eleven children one after another and stops at the first one
 * absent. Only a fully resolved set reaches the private constructor, which stores the views and
 * nothing else, so every field of a returned instance refers to a view inside that same tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivityGroupSongBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view given to bind after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final FrameLayout layoutBottomPlayer;

  /**
   * The LinearLayoutCompat and LinearLayout types here must match the XML tags. The lookup result
   * is assigned to the declared type, so a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutError;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LinearLayout layoutLoadingError;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  /**
   * Looked up by rcv_online_music, the one child id in which this binding's lookups differ from
   * the group effect screen's.
   */
  @NonNull
  public final RecyclerView rcvOnlineMusic;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so instances come only from bind after all eleven views are known to exist.
   */
  private ActivityGroupSongBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnRetry, @NonNull FrameLayout layoutBottomPlayer,
      @NonNull LinearLayoutCompat layoutError, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayoutCompat layoutLoading, @NonNull LinearLayout layoutLoadingError,
      @NonNull LinearLayout layoutNoInternet, @NonNull LinearLayoutCompat layoutNoVideo,
      @NonNull RecyclerView rcvOnlineMusic, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.layoutBottomPlayer = layoutBottomPlayer;
    this.layoutError = layoutError;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingError = layoutLoadingError;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNoVideo = layoutNoVideo;
    this.rcvOnlineMusic = rcvOnlineMusic;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; adding by hand below keeps the return value
    // the inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_group_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSongBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The label block lets any failed lookup skip the constructor call. For example, if only
    // layout_no_video is missing, the first eight lookups succeed, id is set to layout_no_video
    // and the break leaves it there for the error.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_bottom_player;
      FrameLayout layoutBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlayer == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayoutCompat layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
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

      id = R.id.rcv_online_music;
      RecyclerView rcvOnlineMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvOnlineMusic == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All eleven views exist at this point; the root cast throws ClassCastException if the top
      // view of the layout is another type.
      return new ActivityGroupSongBinding((ConstraintLayout) rootView, btnBack, btnRetry,
          layoutBottomPlayer, layoutError, layoutHeader, layoutLoading, layoutLoadingError,
          layoutNoInternet, layoutNoVideo, rcvOnlineMusic, tvTag);
    }
    // The resource name replaces the bare int id so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
