/*
 * Wraps the fragment_audio_detail layout and keeps its ConstraintLayout root and six children in
 * public final fields: a RoundedImageView, a LinearLayoutCompat, a RecyclerView and three
 * AppCompatTextViews. Creation goes through bind, either directly or from inflate. bind looks up
 * each id below the root and constructs the object only when every one resolves. The first
 * unresolved id becomes the message of a NullPointerException.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;

public final class FragmentAudioDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the view under iv_avatar must be that class or a subclass, or
   * the assignment after its lookup throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat layoutFolderName;

  @NonNull
  public final RecyclerView rcvListMusic;

  @NonNull
  public final AppCompatTextView tvCus1;

  @NonNull
  public final AppCompatTextView tvCus2;

  @NonNull
  public final AppCompatTextView tvFolderName;

  private FragmentAudioDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayoutCompat layoutFolderName,
      @NonNull RecyclerView rcvListMusic, @NonNull AppCompatTextView tvCus1,
      @NonNull AppCompatTextView tvCus2, @NonNull AppCompatTextView tvFolderName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutFolderName = layoutFolderName;
    this.rcvListMusic = rcvListMusic;
    this.tvCus1 = tvCus1;
    this.tvCus2 = tvCus2;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only, and attaching happens below through
    // addView. So attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_folder_name;
      LinearLayoutCompat layoutFolderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolderName == null) {
        break missingId;
      }

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      // tv_cus1 and tv_cus2 are separate lookups. The message tells which one is absent because id
      // is reassigned before each search.
      id = R.id.tv_cus1;
      AppCompatTextView tvCus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCus1 == null) {
        break missingId;
      }

      id = R.id.tv_cus2;
      AppCompatTextView tvCus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCus2 == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups.
      return new FragmentAudioDetailBinding((ConstraintLayout) rootView, ivAvatar,
          layoutFolderName, rcvListMusic, tvCus1, tvCus2, tvFolderName);
    }
    // id holds the last value assigned before the break, which is the failed one. For an absent
    // rcv_list_music, the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
