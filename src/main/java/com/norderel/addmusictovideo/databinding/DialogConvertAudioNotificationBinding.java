/*
 * Gives typed access to the dialog_convert_audio_notification layout. It holds cancel, no and yes
 * text views, a notice text, and a progress frame with its own progress text. The inflate
 * overloads build the layout and pass the root to bind, which requires all six children before it
 * builds the binding. Because every field is final and checked, callers can toggle layoutProgress
 * and update tvProgress without null checks.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogConvertAudioNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * This constructor is public, so callers can assemble a binding from views they already hold,
   * with no id checks; only bind verifies that each view exists in the layout.
   */
  public DialogConvertAudioNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull FrameLayout layoutProgress, @NonNull TextView tvNotice,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutProgress = layoutProgress;
    this.tvNotice = tvNotice;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertAudioNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertAudioNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView attaches the root afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_convert_audio_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertAudioNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_cancel, btn_no, btn_yes, layoutProgress, tv_notice, tvProgress. If the
    // first three are found but layoutProgress is absent, id equals R.id.layoutProgress at the
    // break and the last two are not looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogConvertAudioNotificationBinding((FrameLayout) rootView, btnCancel, btnNo,
          btnYes, layoutProgress, tvNotice, tvProgress);
    }
    // getResourceName converts the id to its resource name so the exception message identifies the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
