/*
 * Binds the activity_group_effect layout. It exposes a back button, a retry text, a bottom player
 * frame, a header, the rcv_list_music RecyclerView, a tag text and five layouts named for loading,
 * error, no-internet and no-video states. inflate builds the tree from the layout resource and
 * hands it to bind. bind looks up all eleven children in a fixed order and throws on the first one
 * missing, and the private constructor only stores what bind found. An instance keeps no other
 * state and stays tied to the one view tree it was bound to.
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

public final class ActivityGroupEffectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that type.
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
   * layoutError, layoutLoading and layoutNoVideo are LinearLayoutCompat, while layoutLoadingError
   * and layoutNoInternet are plain LinearLayout. Each lookup is assigned to the declared type, so
   * a view whose class does not match fails with ClassCastException at that assignment.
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

  @NonNull
  public final RecyclerView rcvListMusic;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; every argument has already been checked non-null by bind, which is the only caller.
   */
  private ActivityGroupEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull TextView btnRetry,
      @NonNull FrameLayout layoutBottomPlayer, @NonNull LinearLayoutCompat layoutError,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayoutCompat layoutLoading,
      @NonNull LinearLayout layoutLoadingError, @NonNull LinearLayout layoutNoInternet,
      @NonNull LinearLayoutCompat layoutNoVideo, @NonNull RecyclerView rcvListMusic,
      @NonNull TextView tvTag) {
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
    this.rcvListMusic = rcvListMusic;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_group_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEffectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Eleven lookups run in field order. The first null leaves its id in id and jumps past the
    // return, so a layout missing both layout_error and tv_tag reports only layout_error.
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

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityGroupEffectBinding((ConstraintLayout) rootView, btnBack, btnRetry,
          layoutBottomPlayer, layoutError, layoutHeader, layoutLoading, layoutLoadingError,
          layoutNoInternet, layoutNoVideo, rcvListMusic, tvTag);
    }
    // Converts the stored int id into its full resource name for the message. The exception type
    // is NullPointerException, so a caller cannot tell a missing view from other null errors by
    // type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
