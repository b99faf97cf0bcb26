/*
 * Full-screen dialog offering quick and slow export of the cut. It shares the host activity's
 * CutViewModel rather than owning one, so the export reads the range chosen on the cut screen. It
 * inflates its layout by hand and checks each required child before binding. It then wires its two
 * export buttons and its root view to click listeners.
 */
package app.cutter.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.DialogExportOptionBinding;

import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.SecondaryClickListener;
import app.albetia.ui.ActionClickListener3;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExportOptionsDialog extends InjectableFragment {
    public static final int INITIAL_POSITION = 0;
    /**
     * The store, extras and factory all come from requireActivity(), so this resolves to the
     * activity-scoped CutViewModel. The model is created only on the first getValue(), and that
     * call needs the fragment to be attached.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CutViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_export_option, null, false);
        // i always holds the ID being checked, so a failed lookup can name the exact view that is
        // missing.
        int i = R.id.btn_quick_export;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.btn_quick_export);
        if (cardView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            i = R.id.btn_slow_export;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.btn_slow_export);
            if (cardView2 != null) {
                i = R.id.textView7;
                // These text views are checked only for presence; they are not kept.
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView7)) != null) {
                    i = R.id.textView8;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView8)) != null) {
                        i = R.id.tv_header;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header)) != null) {
                            return DialogExportOptionBinding.bind(inflate);
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; the message gives the resource name of the
        // first missing one, taken from i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    /**
     * Relies on createBinding having succeeded, because each line casts getBinding() to the
     * export-option binding.
     */
    @Override
    public final void setupListeners() {
        ((DialogExportOptionBinding) getBinding()).btnQuickExport.setOnClickListener(new ActionClickListener2(12, this));
        ((DialogExportOptionBinding) getBinding()).btnSlowExport.setOnClickListener(new SecondaryClickListener(9, this));
        ((DialogExportOptionBinding) getBinding()).btnRoot.setOnClickListener(new ActionClickListener3(10, this));
    }
}
