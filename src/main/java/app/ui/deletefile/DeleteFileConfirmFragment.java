/*
 * Dialog fragment that asks the user to confirm deleting a file. It inflates the warning layout
 * full screen and sets the message text. On attach, it picks up the parent fragment as the
 * listener when the parent implements ConfirmDeleteListener. Both buttons get click handlers that
 * receive this fragment.
 */
package app.ui.deletefile;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.click.ActionClickListener2;
import app.albetia.ui.ButtonClickListener;
import app.binding.ConfirmWarningBinding;
import app.player.BindingDialogFragment;

import com.supereffect.musictovideo.videoeditor.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment to show a confirm deletion dialog.
 */
public final class DeleteFileConfirmFragment extends BindingDialogFragment<ConfirmWarningBinding> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Stays null unless the parent fragment implements the interface, so callers must check it
     * before use.
     */
    public ConfirmDeleteListener confirmDeleteListener;

    @Override
    public final ConfirmWarningBinding createBinding() {
        return ConfirmWarningBinding.inflate(getLayoutInflater());
    }

     @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final void onInitViews(Bundle savedInstanceState) {
        getBinding().messageText.setText(getString(R.string.delete_this_file));
    }

    @Override
    public final void setupListeners() {
        // The numeric arguments are passed through unchanged to the click listener classes along
        // with this fragment.
        getBinding().confirmButton.setOnClickListener(new ActionClickListener2(9,this));
        getBinding().cancelButton.setOnClickListener(new ButtonClickListener(8,this));
    }

    @Override
    public final void onAttach( Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
         Fragment fragment = getParentFragment();
        // Only the parent fragment is checked, not the host activity. A fragment attached directly
        // to an activity therefore never gets a listener.
        if (fragment instanceof ConfirmDeleteListener) {
            confirmDeleteListener = (ConfirmDeleteListener) fragment;
        }
        Log.d("fdfsfsfs", "fragment: " + fragment);
        Log.d("fdfsfsfs", "confirmDeleteFileListener: " + confirmDeleteListener);

    }

    /**
     * Implemented by a parent fragment that wants to be told when deletion is confirmed.
     */
    public interface ConfirmDeleteListener {
        void onConfirmDelete();
    }
}
