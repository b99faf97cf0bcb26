/*
 * Gives typed access to the views of the fragment_folders layout so callers need no lookups of
 * their own. Callers either use an inflate overload, which builds the tree from the layout and
 * hands it to bind, or call bind on a tree they already have. bind finds each of the nine required
 * children by ID and wraps the included loading view in a LoadingDataBinding. It reaches the
 * private constructor only when every lookup succeeded, so an instance is never built with a view
 * missing.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutFolderName;

  @NonNull
  public final ConstraintLayout layoutFolderSelected;

  @NonNull
  public final LoadingDataBinding layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutPreviousFolder;

  @NonNull
  public final RecyclerView rcvListMusic;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final AppCompatTextView tvFolderName;

  @NonNull
  public final AppCompatTextView tvNoAudio;

  @NonNull
  public final AppCompatTextView tvNoFolder;

  private FragmentFoldersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat layoutFolderName, @NonNull ConstraintLayout layoutFolderSelected,
      @NonNull LoadingDataBinding layoutLoading,
      @NonNull LinearLayoutCompat layoutPreviousFolder, @NonNull RecyclerView rcvListMusic,
      @NonNull RecyclerView rvFolders, @NonNull AppCompatTextView tvFolderName,
      @NonNull AppCompatTextView tvNoAudio, @NonNull AppCompatTextView tvNoFolder) {
    this.rootView = rootView;
    this.layoutFolderName = layoutFolderName;
    this.layoutFolderSelected = layoutFolderSelected;
    this.layoutLoading = layoutLoading;
    this.layoutPreviousFolder = layoutPreviousFolder;
    this.rcvListMusic = rcvListMusic;
    this.rvFolders = rvFolders;
    this.tvFolderName = tvFolderName;
    this.tvNoAudio = tvNoAudio;
    this.tvNoFolder = tvNoFolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no parent to
    // resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // parameters here, and inflating with true would return the parent instead of the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block while id still holds that view's ID. Falling
    // through to the return means all nine views were found.
    missingId: {
      id = R.id.layout_folder_name;
      LinearLayoutCompat layoutFolderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolderName == null) {
        break missingId;
      }

      id = R.id.layout_folder_selected;
      ConstraintLayout layoutFolderSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolderSelected == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Typed as a plain View because this ID marks an included layout, which the following step
      // wraps in its own binding.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingDataBinding binding_layoutLoading = LoadingDataBinding.bind(layoutLoading);

      id = R.id.layout_previous_folder;
      LinearLayoutCompat layoutPreviousFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousFolder == null) {
        break missingId;
      }

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      id = R.id.rv_folders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_no_audio;
      AppCompatTextView tvNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudio == null) {
        break missingId;
      }

      id = R.id.tv_no_folder;
      AppCompatTextView tvNoFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. It runs only after every child lookup
      // has succeeded.
      return new FragmentFoldersBinding((FrameLayout) rootView, layoutFolderName,
          layoutFolderSelected, binding_layoutLoading, layoutPreviousFolder, rcvListMusic, rvFolders,
          tvFolderName, tvNoAudio, tvNoFolder);
    }
    // Example: if only tv_no_audio is absent, id still holds R.id.tv_no_audio, and getResourceName
    // turns it into a full name of the form package:id/tv_no_audio for the message. If several
    // views are absent, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
