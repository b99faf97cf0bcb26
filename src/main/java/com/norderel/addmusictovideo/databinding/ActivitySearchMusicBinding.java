/*
 * Binds the activity_search_music layout: back and clear buttons, a search EditText and icon, a
 * loading container, a no-results container and the RecyclerView of search results. inflate
 * creates the tree, and bind looks up seven IDs in order. bind returns a binding whose fields are
 * all non-null, or throws NullPointerException naming the first ID it could not find.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivitySearchMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as LinearLayoutCompat, so the view under layout_loading in this layout must be that
   * class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final LinearLayoutCompat layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoAudio;

  @NonNull
  public final RecyclerView rvSearchAudio;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivitySearchMusicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnBack, @NonNull ImageView btnClear, @NonNull EditText edtSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat layoutLoading,
      @NonNull LinearLayoutCompat layoutNoAudio, @NonNull RecyclerView rvSearchAudio) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.layoutLoading = layoutLoading;
    this.layoutNoAudio = layoutNoAudio;
    this.rvSearchAudio = rvSearchAudio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params only. The inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.activity_search_music, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMusicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Order is btn_back, btn_clear, edt_search, iv_search, layout_loading, layout_no_audio,
    // rv_search_audio. With edt_search and rv_search_audio both absent, the message names
    // edt_search.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Here layout_loading is a LinearLayoutCompat bound directly, not through
      // LayoutLoadingBinding as in ActivityQuaveRioBinding. Changing it to an included layout
      // would change this field's type.
      id = R.id.layout_loading;
      LinearLayoutCompat layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_audio;
      LinearLayoutCompat layoutNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAudio == null) {
        break missingId;
      }

      id = R.id.rv_search_audio;
      RecyclerView rvSearchAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAudio == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivitySearchMusicBinding((LinearLayoutCompat) rootView, btnBack, btnClear,
          edtSearch, ivSearch, layoutLoading, layoutNoAudio, rvSearchAudio);
    }
    // getResourceName turns the failed id into a package:type/name string. An id unknown to these
    // Resources throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
