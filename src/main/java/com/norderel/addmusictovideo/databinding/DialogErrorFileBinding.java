/*
 * Gives typed access to the dialog_error_file layout: its outermost FrameLayout and the text view
 * with ID btn_ok. Both inflate overloads build the view tree and pass it to bind, which looks up
 * the child and only then calls the private constructor, so every instance holds a non-null root
 * and button and is not changed afterwards.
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

public final class DialogErrorFileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    private DialogErrorFileBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is refused so the inflater can still build layout
        // params for the root from the parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.dialog_error_file, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorFileBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
            if (btnOk == null) {
                id = R.id.btn_ok;
                break missingId;
            }

            return new DialogErrorFileBinding((FrameLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
