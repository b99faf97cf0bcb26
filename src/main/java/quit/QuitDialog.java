package quit;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * Asks before leaving the app from the main screen; yes closes the main screen, no stays.
 */
public final class QuitDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.msg_quit_app)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
