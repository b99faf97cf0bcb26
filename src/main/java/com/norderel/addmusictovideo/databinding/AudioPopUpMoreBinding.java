/*
 * Gives typed access to the views of a pop-up layout whose root is a CardView: inflate builds the
 * tree and hands it to bind, which requires five views in a fixed order and throws naming the
 * first missing one.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class AudioPopUpMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSetAsRingtone;

  @NonNull
  public final TextView btnShare;

  /**
   * Guidelines only position other views, yet bind still treats both as required and throws if
   * either is absent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private AudioPopUpMoreBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSetAsRingtone, @NonNull TextView btnShare, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSetAsRingtone = btnSetAsRingtone;
    this.btnShare = btnShare;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPopUpMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPopUpMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_pop_up_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPopUpMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup; if btn_delete is found but btn_set_as_ringtone is
      // not, the break leaves id on R.id.btn_set_as_ringtone and the three later lookups never
      // run.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_set_as_ringtone;
      TextView btnSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsRingtone == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, otherwise it throws ClassCastException.
      return new AudioPopUpMoreBinding((CardView) rootView, btnDelete, btnSetAsRingtone, btnShare,
          guideline3, guideline4);
    }
    // An example message is "Missing required view with ID:
    // com.norderel.addmusictovideo:id/btn_delete".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
