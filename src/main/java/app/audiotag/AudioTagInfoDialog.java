/*
 * Builds and wires an info dialog: createBinding inflates its layout, confirms the two required
 * child views exist and binds them, and setupListeners attaches a ClickDispatcher with code 1 to
 * the got-it button.
 */
package app.audiotag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.DialogAudioTagInfoBinding;
import app.player.BindingDialogFragment;
import app.ui.events.ClickDispatcher;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AudioTagInfoDialog extends BindingDialogFragment {
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_audio_tag_info, null, false);
        // Remembers which view was being looked up so a missing one can be reported
        int id = R.id.btn_got_it;
        TextView btnGotIt = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        // Views are checked in order, got-it button then header, and id tracks the current lookup,
        // so a present button with a missing header reports tv_header.
        if (btnGotIt != null) {
            id = R.id.tv_header;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_header) != null) {
                return DialogAudioTagInfoBinding.bind(view);
            }
        }
        // getResourceName turns the id that failed into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ((DialogAudioTagInfoBinding) getBinding()).btnGotIt.setOnClickListener(new ClickDispatcher(1, this));
    }
}
