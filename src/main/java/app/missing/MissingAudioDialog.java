package app.missing;

import app.binding.MissingAudioDialogBinding;
import app.player.BindingDialogFragment;

/**
 * Shown instead of the export when a audio file of the edit no longer exists; OK closes it.
 */
public final class MissingAudioDialog extends BindingDialogFragment<MissingAudioDialogBinding> {
  @Override
  public MissingAudioDialogBinding createBinding() {
    return MissingAudioDialogBinding.inflate(getLayoutInflater());
  }

  @Override
  public void setupListeners() {
    getBinding().btnOk.setOnClickListener(view -> dismiss());
  }
}
