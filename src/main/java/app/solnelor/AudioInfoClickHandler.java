/*
 * Shows an InformationDialog for the given Audio on the activity's support fragment manager, under
 * the tag "InformationDialog".
 */
package app.solnelor;

import androidx.fragment.app.FragmentManager;

import app.player.BindingDialogFragment;
import app.confirmdialog.InformationDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.model.Audio;

public final class AudioInfoClickHandler extends Lambda implements Function1 {
   public final SelectMusicFragment fragment;

   public AudioInfoClickHandler(SelectMusicFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      Audio it = (Audio) o;
      // A null Audio throws before any dialog is built.
      Intrinsics.checkNotNullParameter(it, "it");
      BindingDialogFragment infoDialog = InformationDialog.Factory.newInstance(it);
      // requireActivity() throws if the SelectMusicFragment is no longer attached to an activity.
      FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
      infoDialog.show(supportFragmentManager, "InformationDialog");
      return Unit.INSTANCE;
   }
}
