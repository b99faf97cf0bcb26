/*
 * Handles a chosen Audio for a SelectMusicFragment. If no file exists at its url, an empty
 * ErrorDialog is shown; otherwise the fragment's view model either queues the audio or selects it,
 * depending on selectFor.
 */
package app.solnelor;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.player.BindingDialogFragment;
import app.confirmdialog.ErrorDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.model.Audio;

public final class AudioItemClickHandler extends Lambda implements Function1 {
   public final SelectMusicFragment fragment;

   public AudioItemClickHandler(SelectMusicFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      Audio audio = (Audio) o;
      Intrinsics.checkNotNullParameter(audio, "audio");
      // Existence is checked on the path in url, not on the uri, so a missing file never reaches
      // the view model.
      boolean exists = new File(audio.url).exists();
      SelectMusicFragment fragment = this.fragment;
      if (!exists) {
         BindingDialogFragment errorDialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
         FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
         errorDialog.show(supportFragmentManager, ErrorDialog.class.getSimpleName());
      } else {
         // Only selectFor 2 queues the audio; any other value, such as 0 or 1, goes to
         // selectPlayable.
         if (fragment.getViewModel().selectFor == 2) {
            fragment.getViewModel().addAudioToQueue(audio);
         } else {
            fragment.getViewModel().selectPlayable(audio);
         }
      }

      return Unit.INSTANCE;
   }
}
