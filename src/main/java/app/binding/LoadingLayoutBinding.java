package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The included layout_loading view (a FrameLayout) as the screens that hold it build it.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  /** The effect screen's name for rootView. */
  @NonNull
  public final FrameLayout root;

  public LoadingLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    return new LoadingLayoutBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
