/*
 * Reacts to the permission check started for voice recording. A grant slides in a
 * VoiceRecordFragment, a denial shows AccessPermissionDialog, and a rationale request just
 * continues the request.
 */
package videoedit.listeners;

import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.AccessPermissionBinding;
import app.confirmdialog.AccessPermissionDialog;
import app.feature.voicerecord.VoiceRecordFragment;
import app.player.BindingDialogFragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;

public final class VoiceRecordPermissionListener implements PermissionListener {
    public final EditVideoActivity activity;

    public VoiceRecordPermissionListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        // The tag lookup stops a second grant from stacking another VoiceRecordFragment on top of
        // one already shown.
        if (activity.getSupportFragmentManager().findFragmentByTag("VoiceRecordFragment") == null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Nothing is committed while the activity is paused, so a grant that arrives then
            // opens no fragment and is not retried.
            if (!activity.isPaused) {
                // Only the enter animation is set; the exit and pop animations are 0, meaning
                // none.
                transaction.setCustomAnimations(R.anim.slide_up, 0, 0, 0);
                transaction.add(activity.getBinding().voiceRecordContainer.getId(), new VoiceRecordFragment(), "VoiceRecordFragment");
                // A back-stack entry lets Back remove the fragment again.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        if (!activity.isPaused) {
            BindingDialogFragment<AccessPermissionBinding> dialog = new AccessPermissionDialog();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The dialog's tag is the Kotlin simple class name, AccessPermissionDialog.
            dialog.show(supportFragmentManager, Reflection.getOrCreateKotlinClass(AccessPermissionDialog.class).getSimpleName());
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing lets the permission prompt go on without showing any rationale; a null token
        // is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
