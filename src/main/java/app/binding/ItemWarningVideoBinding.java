/*
 * Keeps six views of one warning-list row in final fields and returns the ConstraintLayout as the
 * root; nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view holder for the item_warning_video layout; SelectedVideoWarningAdapter looks the views
 * up and builds it.
 */
public final class ItemWarningVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvName;

  public ItemWarningVideoBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout btnRemove,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvExtension, @NonNull TextView tvFrame,
      @NonNull TextView tvName) {
    this.root = root;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
    this.tvExtension = tvExtension;
    this.tvFrame = tvFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
