/*
 * Binds item_emoji_content: a ConstraintLayout root holding an emoji button, an emoji image and a
 * VIP icon. bind looks up three children by id and throws naming the first absent one. The fourth
 * field, layoutEmoji, is not searched for but taken from the root. inflate creates the tree and
 * passes it to bind.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemEmojiContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class with the btn_emoji id.
   */
  @NonNull
  public final View btnEmoji;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutEmoji;

  /**
   * Private; bind is the only caller, after the three id lookups succeed.
   */
  private ItemEmojiContentBinding(@NonNull ConstraintLayout rootView, @NonNull View btnEmoji,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivVip,
      @NonNull ConstraintLayout layoutEmoji) {
    this.rootView = rootView;
    this.btnEmoji = btnEmoji;
    this.ivEmoji = ivEmoji;
    this.ivVip = ivVip;
    this.layoutEmoji = layoutEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_emoji_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiContentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Only three ids are searched, in the order btn_emoji, iv_emoji, iv_vip. id is set before each
    // search, so a break leaves it on the missing one.
    missingId: {
      id = R.id.btn_emoji;
      View btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root view itself is the emoji layout.
      ConstraintLayout layoutEmoji = (ConstraintLayout) rootView;

      // rootView and layoutEmoji refer to the same object, so getRoot() and layoutEmoji return one
      // view, and both casts fail together if the root is not a ConstraintLayout.
      return new ItemEmojiContentBinding((ConstraintLayout) rootView, btnEmoji, ivEmoji, ivVip,
          layoutEmoji);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
