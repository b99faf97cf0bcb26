/*
 * Binds the item_video_tool row, whose root is a LinearLayout holding one ImageView and one
 * TextView. inflate creates the row, optionally attaches it, and calls bind. bind resolves both
 * children or throws with the first missing id.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemVideoToolBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTool;

  @NonNull
  public final TextView tvName;

  private ItemVideoToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTool,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTool = ivTool;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the inflater use the parent for layout
    // params. A true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_video_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoToolBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // iv_tool is checked before tv_name, which decides which id is named when both are absent.
      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even though both lookups passed.
      return new ItemVideoToolBinding((LinearLayout) rootView, ivTool, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
