/*
 * Opens an InformationDialog for a track tapped in AudioDetailFragment. The dialog is shown on the
 * activity's support fragment manager under the tag InformationDialog, the same tag
 * AllAudioFragment uses.
 */
package app.solnelor;

import androidx.fragment.app.FragmentManager;

import app.media.model.Audio;
import app.confirmdialog.InformationDialog;
import app.player.BindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InfoDialogHandler extends Lambda implements Function1 {
    public final AudioDetailFragment owner;


    public InfoDialogHandler(AudioDetailFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Audio audio = (Audio) arg;
        // A null track throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(audio, "it");
        int defaultIndex = InformationDialog.defaultIndex;
        BindingDialogFragment dialog = InformationDialog.Factory.newInstance(audio);


        // requireActivity throws IllegalStateException if the fragment is detached when the tap
        // arrives, so no dialog is shown then.
        FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");

        dialog.show(fragmentManager, "InformationDialog");

        return Unit.INSTANCE;
    }
}
