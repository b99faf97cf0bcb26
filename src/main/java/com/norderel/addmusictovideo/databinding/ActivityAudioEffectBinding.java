/*
 * View binding for activity_audio_effect with a ConstraintLayout root. bind resolves eight
 * children by id in declaration order, including a custom EffectAudioSeekbar and an included
 * loading layout that is wrapped in its own LayoutLoadingBinding. inflate just creates the view
 * tree and forwards to bind. Any absent child stops the lookup and produces a NullPointerException
 * naming that id, so a binding is only returned when every field is non-null.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.EffectAudioSeekbar;

public final class ActivityAudioEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final FrameLayout btnWarning;

  @NonNull
  public final EffectAudioSeekbar effectAudioSeekbar;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvEffect;

  private ActivityAudioEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnCheck, @NonNull ImageView btnTogglePlay,
      @NonNull FrameLayout btnWarning, @NonNull EffectAudioSeekbar effectAudioSeekbar,
      @NonNull FrameLayout layoutHeader, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull RecyclerView rvEffect) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnTogglePlay = btnTogglePlay;
    this.btnWarning = btnWarning;
    this.effectAudioSeekbar = effectAudioSeekbar;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.rvEffect = rvEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout params; the
    // conditional addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEffectBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that failed;
    // with two views missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check;
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_toggle_play;
      ImageView btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.btn_warning;
      FrameLayout btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = R.id.effect_audio_seekbar;
      EffectAudioSeekbar effectAudioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (effectAudioSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is the root of an included layout; it is null-checked
      // here, and LayoutLoadingBinding.bind then builds the nested binding from it.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested binding is built before rv_effect is looked up, so it is created even on the
      // path that later breaks for a missing rv_effect.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.rv_effect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of returning a binding.
      return new ActivityAudioEffectBinding((ConstraintLayout) rootView, btnBack, btnCheck,
          btnTogglePlay, btnWarning, effectAudioSeekbar, layoutHeader, binding_layoutLoading,
          rvEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
