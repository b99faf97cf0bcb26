package app.nointernet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.click.SecondaryClickListener;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * Tells the user there is no connection; its button closes the screen behind it (the
 * SecondaryClickListener branch for this dialog).
 */
public final class NoInternetDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_internet, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(new SecondaryClickListener(13, this));
        return view;
    }
}
