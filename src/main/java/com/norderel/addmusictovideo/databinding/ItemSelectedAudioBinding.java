/*
 * Binds the item_selected_audio layout, a FrameLayout, to a remove button, a rounded image and a
 * title text view. inflate builds the tree and bind resolves the three children by id, so callers
 * get every view at once or an exception.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;

public final class ItemSelectedAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectedAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRemove,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater. Attaching is a separate
    // addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // btn_remove is checked first, then iv_image and tv_title. Any null result leaves id on that
      // view and jumps past the return.
      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding a root that is not a FrameLayout fails here with ClassCastException.
      return new ItemSelectedAudioBinding((FrameLayout) rootView, btnRemove, ivImage, tvTitle);
    }
    // This is only reached by break, so getResourceName always receives the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
