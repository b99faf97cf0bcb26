/*
 * Keeps the creation list's root, its empty-state layout and its RecyclerView as final fields; the
 * caller finds and passes them in, and getRoot returns the root as a ConstraintLayout.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.fragment_video_creation that VideoCreationFragment keeps; it looks them up itself.
 */
public final class VideoCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Both ConstraintLayout arguments come first, so passing them in the wrong order compiles and
   * swaps root and layoutEmpty.
   */
  public VideoCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
