/*
 * Binds the fragment_music_edit layout, a ConstraintLayout with two FrameLayout buttons, two
 * LinearLayout rows and seven TextViews, to typed fields. The inflate overloads turn the layout
 * into a view tree and give it to bind, which also accepts a tree built elsewhere. bind resolves
 * the eleven children by ID in a fixed order and calls the private constructor only when all of
 * them were found. Otherwise it throws with the resource name of the first absent view, so an
 * instance never holds a null view.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentMusicEditBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frClose;

  @NonNull
  public final FrameLayout frDone;

  @NonNull
  public final LinearLayout lnChange;

  @NonNull
  public final LinearLayout lnCut;

  /**
   * Field names follow the layout IDs, so this one mirrors R.id.textView10 as it stands.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInput;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInput;

  private FragmentMusicEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frClose,
      @NonNull FrameLayout frDone, @NonNull LinearLayout lnChange, @NonNull LinearLayout lnCut,
      @NonNull TextView textView10, @NonNull TextView tvDuration, @NonNull TextView tvDurationInput,
      @NonNull TextView tvName, @NonNull TextView tvNameInput, @NonNull TextView tvTime,
      @NonNull TextView tvTimeInput) {
    this.rootView = rootView;
    this.frClose = frClose;
    this.frDone = frDone;
    this.lnChange = lnChange;
    this.lnCut = lnCut;
    this.textView10 = textView10;
    this.tvDuration = tvDuration;
    this.tvDurationInput = tvDurationInput;
    this.tvName = tvName;
    this.tvNameInput = tvNameInput;
    this.tvTime = tvTime;
    this.tvTimeInput = tvTimeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree whose layout
    // parameters come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than this layout's root.
    // Keeping it false and attaching separately gives bind the right view.
    View root = inflater.inflate(R.layout.fragment_music_edit, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The block is left through break at the first null lookup. Reaching the return proves all
    // eleven views exist.
    missingId: {
      id = R.id.fr_close;
      FrameLayout frClose = ViewBindings.findChildViewById(rootView, id);
      if (frClose == null) {
        break missingId;
      }

      id = R.id.fr_done;
      FrameLayout frDone = ViewBindings.findChildViewById(rootView, id);
      if (frDone == null) {
        break missingId;
      }

      id = R.id.ln_change;
      LinearLayout lnChange = ViewBindings.findChildViewById(rootView, id);
      if (lnChange == null) {
        break missingId;
      }

      id = R.id.ln_cut;
      LinearLayout lnCut = ViewBindings.findChildViewById(rootView, id);
      if (lnCut == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_input;
      TextView tvDurationInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInput == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_input;
      TextView tvNameInput = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInput == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_input;
      TextView tvTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInput == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type, and happens only after every
      // lookup has succeeded.
      return new FragmentMusicEditBinding((ConstraintLayout) rootView, frClose, frDone, lnChange,
          lnCut, textView10, tvDuration, tvDurationInput, tvName, tvNameInput, tvTime,
          tvTimeInput);
    }
    // Example: with tv_name present but tv_name_input absent, id holds R.id.tv_name_input, and the
    // exception reads "Missing required view with ID: " followed by a name of the form
    // package:id/tv_name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
