/*
 * Gives typed access to the twelve child views of the fragment_home layout, whose root is a
 * ScrollView. The inflate overloads create that tree and pass it to bind, and bind can also be
 * called on a tree built elsewhere. bind resolves each child by ID in a fixed order. Only when all
 * twelve are present does it call the private constructor, so no caller ever receives a partly
 * filled binding.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddMusicToPhoto;

  @NonNull
  public final LinearLayout btnAddMusicToVideo;

  @NonNull
  public final CardView cardFeatures;

  /**
   * A Guideline is a View, so it is found and held like the visible children even though it only
   * positions them.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivAddMusicPhoto;

  @NonNull
  public final ImageView ivAddMusicToVideo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout layoutAddMusicToVideo;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final RecyclerView rcvFeature;

  @NonNull
  public final AppCompatImageView viewBanner;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddMusicToPhoto, @NonNull LinearLayout btnAddMusicToVideo,
      @NonNull CardView cardFeatures, @NonNull Guideline guideline1,
      @NonNull ImageView ivAddMusicPhoto, @NonNull ImageView ivAddMusicToVideo,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout layoutAddMusicToVideo, @NonNull FrameLayout layoutNativeAds,
      @NonNull RecyclerView rcvFeature, @NonNull AppCompatImageView viewBanner) {
    this.rootView = rootView;
    this.btnAddMusicToPhoto = btnAddMusicToPhoto;
    this.btnAddMusicToVideo = btnAddMusicToVideo;
    this.cardFeatures = cardFeatures;
    this.guideline1 = guideline1;
    this.ivAddMusicPhoto = ivAddMusicPhoto;
    this.ivAddMusicToVideo = ivAddMusicToVideo;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutAddMusicToVideo = layoutAddMusicToVideo;
    this.layoutNativeAds = layoutNativeAds;
    this.rcvFeature = rcvFeature;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent: the parent only shapes the layout parameters.
    // The explicit addView below does the attaching, so the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must be non-null; otherwise this line throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out of this labeled block with id left at its ID. The constructor call
    // at the end is reachable only when all twelve lookups returned a view.
    missingId: {
      // IDs here mix camelCase and snake_case as the layout names them. Each field takes the
      // camelCase form, so iv_add_music_to_video becomes ivAddMusicToVideo, and btnAddMusicToPhoto
      // stays unchanged.
      id = R.id.btnAddMusicToPhoto;
      LinearLayout btnAddMusicToPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMusicToPhoto == null) {
        break missingId;
      }

      id = R.id.btnAddMusicToVideo;
      LinearLayout btnAddMusicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMusicToVideo == null) {
        break missingId;
      }

      id = R.id.card_features;
      CardView cardFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatures == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivAddMusicPhoto;
      ImageView ivAddMusicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMusicPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add_music_to_video;
      ImageView ivAddMusicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMusicToVideo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layoutAddMusicToVideo;
      LinearLayout layoutAddMusicToVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMusicToVideo == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.rcv_feature;
      RecyclerView rcvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeature == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      AppCompatImageView viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. It is reached only after every child
      // was found.
      return new FragmentHomeBinding((ScrollView) rootView, btnAddMusicToPhoto, btnAddMusicToVideo,
          cardFeatures, guideline1, ivAddMusicPhoto, ivAddMusicToVideo, ivNext, ivPrevious,
          layoutAddMusicToVideo, layoutNativeAds, rcvFeature, viewBanner);
    }
    // Example: if layoutNativeAds is absent but the eight views looked up before it exist, id
    // holds R.id.layoutNativeAds here, and the exception names it as package:id/layoutNativeAds.
    // Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
