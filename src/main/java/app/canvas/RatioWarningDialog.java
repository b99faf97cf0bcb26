/*
 * A full-screen dialog that inflates dialog_ratio_warning and binds its single btn_got_it card. A
 * click on the card is handled by a MiscClickListener that is given this dialog. createBinding
 * throws an exception naming the view if the card is missing.
 */
package app.canvas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.player.BindingDialogFragment;

import app.binding.LinearCardBinding;

import app.click.MiscClickListener;

import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import androidx.viewbinding.ViewBinding;

public final class RatioWarningDialog extends BindingDialogFragment {

    public static final int DEFAULT_INDEX = 0; 
    
    @Override
    public ViewBinding createBinding() {
         View view = getLayoutInflater().inflate(R.layout.dialog_ratio_warning, null, false);
         
         // The root is cast to LinearLayout when the binding is built, so the layout's root must
         // be one.
         CardView cardView = (CardView) AppUtils.findViewByIdRecursive(view, R.id.btn_got_it);
         if (cardView != null) {
             return new LinearCardBinding((LinearLayout) view, cardView);
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_got_it)));
    }

    @Override
    public void setupListeners() {
        ((LinearCardBinding) getBinding()).card.setOnClickListener(new MiscClickListener(4, this));
    }
    
    /**
     * Returning true makes the base dialog class treat this dialog as full screen.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }
}
