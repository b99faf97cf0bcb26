/*
 * Gives typed access to the dialog_audio_tag_info layout: a FrameLayout root, a header text view
 * and a "got it" text view. The inflate overloads build the layout and hand its root to bind. bind
 * checks that both children exist before it builds the binding.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogAudioTagInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final TextView tvHeader;

  private DialogAudioTagInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGotIt,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTagInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching happens only
    // through the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_tag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTagInfoBinding bind(@NonNull View rootView) {
    int id;
    // btn_got_it is checked before tv_header, and id holds whichever was tried last, so the
    // exception names the first one missing. The FrameLayout cast runs only after both lookups
    // succeed, so a root of another type throws ClassCastException at that point.
    missingId: {
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DialogAudioTagInfoBinding((FrameLayout) rootView, btnGotIt, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
