/*
 * Binds the dialog_ratio_warning layout, a LinearLayout root whose btn_got_it is a CardView.
 * inflate builds the tree and defers to bind, which returns a binding only after btn_got_it is
 * found and otherwise throws a NullPointerException naming it.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogRatioWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed CardView although other dialog bindings here hold btn_got_it as a TextView; each
     * binding is tied to its own layout's element type.
     */
    @NonNull
    public final CardView btnGotIt;

    private DialogRatioWarningBinding(@NonNull LinearLayout rootView,
            @NonNull CardView btnGotIt) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatioWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatioWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets parent-based layout params even when left unattached; attaching with a
        // null parent throws at the addView call below.
        View root = inflater.inflate(R.layout.dialog_ratio_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatioWarningBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            CardView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
            if (btnGotIt == null) {
                id = R.id.btn_got_it;
                break missingId;
            }

            // Cast to LinearLayout fails with ClassCastException for any other root class.
            return new DialogRatioWarningBinding((LinearLayout) rootView, btnGotIt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
