/*
 * Holds the views of the dialog_error_video layout, a FrameLayout root and the text view btn_ok,
 * as final fields. Inflating and binding follow one path: both inflate overloads end in bind, and
 * bind throws before construction when btn_ok is absent, so a returned instance never carries a
 * null view.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogErrorVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    private DialogErrorVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to derive layout params from, so the layout_
        // attributes on the XML root are dropped and sizing depends on whatever container the
        // caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_error_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
            if (btnOk == null) {
                id = R.id.btn_ok;
                break missingId;
            }

            // The cast assumes the layout's outermost element is a FrameLayout; any other root
            // type raises ClassCastException instead of the missing-view message.
            return new DialogErrorVideoBinding((FrameLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
