/*
 * Wraps one row's ConstraintLayout root, its ImageView and its TextView in final fields that the
 * constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for the item_extension layout; FormatAdapter looks the views up and builds it.
 */
public final class ExtensionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvValue;

  public ExtensionItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivChecked,
      @NonNull TextView tvValue) {
    this.root = root;
    this.ivChecked = ivChecked;
    this.tvValue = tvValue;
  }

  /**
   * The return type is View even though root is a ConstraintLayout, so code that needs the layout
   * type should read root directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
