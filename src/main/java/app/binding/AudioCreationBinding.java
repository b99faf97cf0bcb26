/*
 * Holds the audio creation screen's root, its empty-state layout and the audio list as given.
 * getRoot returns the root typed as ConstraintLayout, so callers need no cast.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.fragment_audio_creation that AudioCreationFragment keeps; it looks them up itself.
 */
public final class AudioCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvAudios;

  public AudioCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView rvAudios) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvAudios = rvAudios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
