/*
 * Inflates the missing-file dialog layout and keeps its root and OK button; the private
 * constructor makes inflate the only way to get one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * The dialog telling that the edit's audio file is gone (dialog_missing_file): its OK button.
 */
public final class MissingAudioDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final TextView btnOk;

  private MissingAudioDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // btnOk is null when the layout has no btn_ok view; it carries no @NonNull mark.
    this.btnOk = rootView.findViewById(R.id.btn_ok);
  }

  @NonNull
  public static MissingAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back unattached and its root layout_ attributes become no
    // LayoutParams; the cast throws ClassCastException if the layout root is not a FrameLayout.
    return new MissingAudioDialogBinding((FrameLayout) inflater.inflate(R.layout.dialog_missing_file, null, false));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
