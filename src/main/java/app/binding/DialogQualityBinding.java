/*
 * Holds the quality dialog's views as passed in: the info button, three quality choices, three
 * checkboxes and an audio quality label, with getRoot typed as LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_quality that QualityDialogFragment keeps; it looks them up itself. actionView is the root, which closes the dialog when tapped.
 */
public final class DialogQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final TextView btnLower;

  @NonNull
  public final TextView btnNormal;

  @NonNull
  public final TextView btnOriginal;

  /**
   * A separate parameter from rootView; the two fields hold the same view only when the caller
   * passes the same LinearLayout for both.
   */
  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final CheckBox cbAlarm;

  @NonNull
  public final CheckBox cbMusic;

  @NonNull
  public final CheckBox cbRingtone;

  @NonNull
  public final TextView tvAudioQuality;

  /**
   * The three TextView choices sit next to each other in the parameter list, as do the three
   * CheckBoxes, so arguments of one type can be swapped without a compile error.
   */
  public DialogQualityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnInfo, @NonNull
      TextView btnLower, @NonNull TextView btnNormal, @NonNull TextView btnOriginal, @NonNull
      LinearLayout actionView, @NonNull CheckBox cbAlarm, @NonNull CheckBox cbMusic, @NonNull
      CheckBox cbRingtone, @NonNull TextView tvAudioQuality) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnLower = btnLower;
    this.btnNormal = btnNormal;
    this.btnOriginal = btnOriginal;
    this.actionView = actionView;
    this.cbAlarm = cbAlarm;
    this.cbMusic = cbMusic;
    this.cbRingtone = cbRingtone;
    this.tvAudioQuality = tvAudioQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
