/*
 * Binds the fragment_files layout, whose root is a FrameLayout. It holds a back-directory control,
 * a directory RecyclerView, three text views, and an included loading layout wrapped in its own
 * LoadingDataBinding. inflate creates the views and passes the root to bind. bind resolves each
 * child by id in order, builds the nested binding from the included view, and throws on the first
 * missing id. getRoot returns the FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentFilesBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnBackDir;

  /**
   * Holds a binding for the included loading layout instead of a View, so its inner views are
   * reached through LoadingDataBinding's fields.
   */
  @NonNull
  public final LoadingDataBinding layoutLoading;

  @NonNull
  public final RecyclerView rvDirs;

  @NonNull
  public final AppCompatTextView tvNoAudio;

  @NonNull
  public final AppCompatTextView tvNoFile;

  @NonNull
  public final AppCompatTextView tvPath;

  /**
   * Private, so instances come only from bind, which passes views it has checked for null and the
   * nested binding it built.
   */
  private FragmentFilesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat btnBackDir, @NonNull LoadingDataBinding layoutLoading,
      @NonNull RecyclerView rvDirs, @NonNull AppCompatTextView tvNoAudio,
      @NonNull AppCompatTextView tvNoFile, @NonNull AppCompatTextView tvPath) {
    this.rootView = rootView;
    this.btnBackDir = btnBackDir;
    this.layoutLoading = layoutLoading;
    this.rvDirs = rvDirs;
    this.tvNoAudio = tvNoAudio;
    this.tvNoFile = tvNoFile;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, giving a detached root with no container layout params.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; with true, inflate would
    // return the parent and the FrameLayout cast in bind would act on it.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break sends control to the throw with id naming the view that was not found.
    missingId: {
      id = R.id.btn_back_dir;
      LinearLayoutCompat btnBackDir = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDir == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View, because its typed children are resolved by
      // LoadingDataBinding.bind on the next step.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Built before rv_dirs is looked up, so any failure inside this nested bind happens before
      // the remaining lookups run.
      LoadingDataBinding binding_layoutLoading = LoadingDataBinding.bind(layoutLoading);

      id = R.id.rv_dirs;
      RecyclerView rvDirs = ViewBindings.findChildViewById(rootView, id);
      if (rvDirs == null) {
        break missingId;
      }

      id = R.id.tv_no_audio;
      AppCompatTextView tvNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAudio == null) {
        break missingId;
      }

      id = R.id.tv_no_file;
      AppCompatTextView tvNoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      id = R.id.tv_path;
      AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentFilesBinding((FrameLayout) rootView, btnBackDir, binding_layoutLoading,
          rvDirs, tvNoAudio, tvNoFile, tvPath);
    }
    // getResourceName turns the int id into its resource name, so the exception message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
