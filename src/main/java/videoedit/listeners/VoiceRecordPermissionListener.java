package videoedit.listeners;

import ah.p_2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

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

/**
 * Handles the microphone permission result: shows the voice record panel when granted, and an
 * access dialog when denied.
 */
public final class VoiceRecordPermissionListener implements PermissionListener {
    public final EditVideoActivity activity;

    public VoiceRecordPermissionListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        // The tag lookup keeps a second VoiceRecordFragment from being added while one is already
        // present.
        if (activity.getSupportFragmentManager().findFragmentByTag("VoiceRecordFragment") == null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            a_2 transaction = new a_2(supportFragmentManager);
            // Nothing is committed while the activity is paused, so a grant that arrives then has
            // no visible effect.
            if (!activity.isPaused) {
                transaction.b = R.anim.slide_up;
                transaction.c = 0;
                transaction.d = 0;
                transaction.e = 0;
                transaction.e(activity.getBinding().voiceRecordContainer.getId(), new VoiceRecordFragment(), "VoiceRecordFragment");
                transaction.c(null);
                transaction.g();
            }
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // The access dialog is shown only while the activity is not paused.
        if (!activity.isPaused) {
            BindingDialogFragment<AccessPermissionBinding> dialog = new AccessPermissionDialog();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, p_2.a(AccessPermissionDialog.class).b());
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing without a rationale lets the system prompt appear right away; a null token is
        // ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
