package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with no bound children. Only the ConstraintLayout root is exposed.
 */
public final class TextEditPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TextEditPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
