/*
 * Binds the dialog_privileges layout, a LinearLayout root holding the text view btn_got_it. Both
 * inflate overloads funnel into bind, which finds btn_got_it before building the object and
 * otherwise throws a NullPointerException naming the absent ID, so callers never see a half-filled
 * binding.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogPrivilegesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGotIt;

    private DialogPrivilegesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the XML layout attributes of the root are not applied, so sizing
        // depends on the container it ends up in.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privileges, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with attachToParent true and parent null this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivilegesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
            if (btnGotIt == null) {
                id = R.id.btn_got_it;
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException for any other root type.
            return new DialogPrivilegesBinding((LinearLayout) rootView, btnGotIt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
