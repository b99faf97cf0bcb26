/*
 * Gives typed access to the views of the activity_export_audio layout, including the app's own
 * SeekbarExport. The inflate overloads build the tree from R.layout.activity_export_audio and pass
 * its root to bind. bind checks each required id under that root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor runs only
 * after every lookup has succeeded, so no field of a returned binding is null.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.customview.SeekbarExport;

public final class ActivityExportAudioBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout because bind casts the root to that type before
   * building the binding. getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from a lookup that bind has already checked for null, like every
   * public field here.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout btnFb;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final LinearLayout btnIns;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final FrameLayout btnToggle;

  @NonNull
  public final LinearLayout btnTwitter;

  @NonNull
  public final LinearLayout btnYoutube;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ConstraintLayout layoutControlPlay;

  @NonNull
  public final ConstraintLayout layoutExportInfo;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Typed as the app's custom SeekbarExport, so the view found under sb_export must be of that
   * class or bind fails with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final SeekbarExport sbExport;

  /**
   * Plain SeekBar under its own id, sb_play. It is separate from sbExport, and bind finds and
   * checks it on its own.
   */
  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExporting;

  @NonNull
  public final TextView tvSavePath;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so only bind builds instances and the non-null guarantee holds. Argument order must
   * match the field order: neighbouring parameters such as btnFb and btnIns share a type, so a
   * swap would compile but bind the wrong views.
   */
  private ActivityExportAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull LinearLayout btnFb, @NonNull FrameLayout btnHome,
      @NonNull LinearLayout btnIns, @NonNull LinearLayout btnMore, @NonNull FrameLayout btnToggle,
      @NonNull LinearLayout btnTwitter, @NonNull LinearLayout btnYoutube, @NonNull ImageView ivGift,
      @NonNull ConstraintLayout layoutControlPlay, @NonNull ConstraintLayout layoutExportInfo,
      @NonNull FrameLayout layoutHeader, @NonNull FrameLayout layoutNativeAds,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutShare,
      @NonNull SeekbarExport sbExport, @NonNull SeekBar sbPlay, @NonNull TextView tvAudioName,
      @NonNull TextView tvEndTime, @NonNull TextView tvExporting, @NonNull TextView tvSavePath,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFb = btnFb;
    this.btnHome = btnHome;
    this.btnIns = btnIns;
    this.btnMore = btnMore;
    this.btnToggle = btnToggle;
    this.btnTwitter = btnTwitter;
    this.btnYoutube = btnYoutube;
    this.ivGift = ivGift;
    this.layoutControlPlay = layoutControlPlay;
    this.layoutExportInfo = layoutExportInfo;
    this.layoutHeader = layoutHeader;
    this.layoutNativeAds = layoutNativeAds;
    this.layoutProgress = layoutProgress;
    this.layoutShare = layoutShare;
    this.sbExport = sbExport;
    this.sbPlay = sbPlay;
    this.tvAudioName = tvAudioName;
    this.tvEndTime = tvEndTime;
    this.tvExporting = tvExporting;
    this.tvSavePath = tvSavePath;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the root that bind received. Every field points into this tree, so this is the view to
   * set as content or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no container layout params and stays unattached until the
   * caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityExportAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false. Otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityExportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching lets it generate layout params from parent,
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_export_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the binding is built from the same root whether or not it now sits
    // inside parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below and the first null stops the search. With both btn_close and
   * btn_fb missing, only btn_close is named. Works on any root under which all these ids exist,
   * not only one inflated here.
   */
  @NonNull
  public static ActivityExportAudioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Searches beneath rootView for the id. Null means the layout has no view with this id
      // there.
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fb;
      LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_home;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ins;
      LinearLayout btnIns = ViewBindings.findChildViewById(rootView, id);
      if (btnIns == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      FrameLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      LinearLayout btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.layout_control_play;
      ConstraintLayout layoutControlPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlPlay == null) {
        break missingId;
      }

      id = R.id.layout_export_info;
      ConstraintLayout layoutExportInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportInfo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.sb_export;
      SeekbarExport sbExport = ViewBindings.findChildViewById(rootView, id);
      if (sbExport == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_exporting;
      TextView tvExporting = ViewBindings.findChildViewById(rootView, id);
      if (tvExporting == null) {
        break missingId;
      }

      id = R.id.tv_save_path;
      TextView tvSavePath = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePath == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityExportAudioBinding((ConstraintLayout) rootView, btnClose, btnFb, btnHome,
          btnIns, btnMore, btnToggle, btnTwitter, btnYoutube, ivGift, layoutControlPlay,
          layoutExportInfo, layoutHeader, layoutNativeAds, layoutProgress, layoutShare, sbExport,
          sbPlay, tvAudioName, tvEndTime, tvExporting, tvSavePath, tvStartTime);
    }
    // Converts the failing id to a name of the form package:id/entry. A missing btn_close yields a
    // message ending in id/btn_close, so the absent view is identified by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
