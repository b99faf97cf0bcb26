/*
 * Keeps one feature row's LinearLayout root with its icon and title views, each assigned once in
 * the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.item_feature that FeatureAdapter binds (home screen's feature row).
 */
public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  public final ImageView icon;
  public final TextView title;

  public FeatureItemBinding(@NonNull LinearLayout root, ImageView icon, TextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
