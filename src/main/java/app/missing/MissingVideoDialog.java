package app.missing;

import app.binding.MissingVideoDialogBinding;
import app.player.BindingDialogFragment;

/**
 * Shown instead of the export when a video file of the edit no longer exists; OK closes it.
 */
public final class MissingVideoDialog extends BindingDialogFragment<MissingVideoDialogBinding> {
  @Override
  public MissingVideoDialogBinding createBinding() {
    return MissingVideoDialogBinding.inflate(getLayoutInflater());
  }

  @Override
  public void setupListeners() {
    getBinding().btnOk.setOnClickListener(view -> dismiss());
  }
}
