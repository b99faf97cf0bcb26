/*
 * Dialog fragment that inflates the disclaimer layout into its view binding and wires the got-it
 * button to an ActionClickListener2 built with code 11 and this fragment.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.supereffect.musictovideo.videoeditor.R;

import app.albetia.ui.ActionClickListener2;
import com.norderel.addmusictovideo.databinding.DialogDisclaimerBinding;
import app.player.BindingDialogFragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DisclaimerDialogFragment extends BindingDialogFragment {

    public final boolean cancelable = true;

    @Override
    public final ViewBinding createBinding() {

        // Inflated with no parent, so the layout's root FrameLayout becomes the dialog view as it
        // stands.
        View view = getLayoutInflater().inflate(R.layout.dialog_disclaimer, null, false);


        int id = R.id.btn_got_it;

        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

        // A layout without btn_got_it fails at once, with the resource name in the message.
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root FrameLayout is passed both as the binding root and as its second frame field.
        return new DialogDisclaimerBinding((FrameLayout) view, textView, (FrameLayout) view);
    }


    @Override
    public final void setupListeners() {
        ((DialogDisclaimerBinding) getBinding()).btnGotIt.setOnClickListener(new ActionClickListener2(11, this));

    }

    @Override
    public final boolean isFullScreen() {
        return cancelable;
    }

    public static final int DEFAULT_POSITION = 0;

}
