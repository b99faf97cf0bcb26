/*
 * Dialog offering three export quality buttons (1080, 720 and 480). It binds the inflated layout
 * by hand, gives each button a click listener built with a distinct code (5, 6 or 7) and this
 * fragment, and takes its QualityListener from the context it is attached to.
 */
package app.quaverio;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import app.albetia.ui.MainClickListener;
import app.binding.QualityDialogBinding;
import app.click.MiscClickListener;
import app.click.ViewClickDispatcher;

import app.player.BindingDialogFragment;

import com.supereffect.musictovideo.videoeditor.R;

import editor.model.Quality;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class QualityDialogFragment extends BindingDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_ID = 0;

    public QualityListener listener;

    @Override
    public final ViewBinding createBinding() {
         View root = this. getLayoutInflater() . inflate (R.layout.dialog_image_to_video_quality, null, false)   ;
        // missingId is moved to the next view's ID before each lookup, so a null result reports
        // exactly the view that failed; for example, if btn_480 is absent the exception names
        // btn_480, not btn_1080.
        int missingId = R.id.btn_1080;
        CardView btn1080 = (CardView) ViewBindings.findChildViewById(root, R.id.btn_1080);
        if (btn1080 != null) {
            missingId = R.id.btn_480;
            CardView btn480 = (CardView) ViewBindings.findChildViewById(root, R.id.btn_480);
            if (btn480 != null) {
                missingId = R.id.btn_720;
                CardView btn720 = (CardView) ViewBindings.findChildViewById(root, R.id.btn_720);
                if (btn720 != null) {
                    return new QualityDialogBinding((LinearLayout)root, btn1080, btn480, btn720);
                }
            }
        }

        String missingResourceId = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @Override
    public final void setupListeners() {
        ((QualityDialogBinding)this.getBinding()).btn1080.setOnClickListener(new MainClickListener(5, this));
        ((QualityDialogBinding)this.getBinding()).btn720.setOnClickListener((View.OnClickListener)(new MiscClickListener(6, this)));
        ((QualityDialogBinding)this.getBinding()).btn480.setOnClickListener((View.OnClickListener)(new ViewClickDispatcher(7, this)));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // If the host context does not implement QualityListener, the cast throws
            // ClassCastException, which is caught and printed, so listener keeps its previous
            // value (null on first attach).
            this.listener = (QualityListener)context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the attaching context to receive the Quality the user picks.
     */
    public interface QualityListener {
        void onQualitySelected(Quality quality);
    }
}
