/*
 * Inflates dialog_missing_file, the same layout as the audio variant, so any change to that XML
 * changes both dialogs; only the class type differs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * The dialog telling that the edit's video file is gone (dialog_missing_file): its OK button.
 */
public final class MissingVideoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final TextView btnOk;

  private MissingVideoDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById gives null when btn_ok is absent, and btnOk is stored without a check.
    this.btnOk = rootView.findViewById(R.id.btn_ok);
  }

  @NonNull
  public static MissingVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached because the parent is null; a non-FrameLayout root makes the
    // cast throw ClassCastException.
    return new MissingVideoDialogBinding((FrameLayout) inflater.inflate(R.layout.dialog_missing_file, null, false));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
