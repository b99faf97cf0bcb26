/*
 * Wraps the dialog_failed_initialte layout: a LinearLayout root with one text view, btn_got_it.
 * inflate creates the tree and hands it to bind, and bind returns an instance only once btn_got_it
 * is found, throwing a NullPointerException with the ID's resource name otherwise.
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

public final class DialogFailedInitialteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGotIt;

    private DialogFailedInitialteBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnGotIt) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFailedInitialteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFailedInitialteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView when asked, means the root receives
        // parent-based layout params whenever a parent is given, whether or not it is attached.
        View root = inflater.inflate(R.layout.dialog_failed_initialte, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFailedInitialteBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
            if (btnGotIt == null) {
                id = R.id.btn_got_it;
                break missingId;
            }

            // The root must be a LinearLayout; bind applied to a tree with another root type fails
            // with ClassCastException.
            return new DialogFailedInitialteBinding((LinearLayout) rootView, btnGotIt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
