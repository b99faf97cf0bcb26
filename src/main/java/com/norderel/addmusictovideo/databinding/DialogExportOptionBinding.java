/*
 * Binds the dialog_export_option layout, whose FrameLayout root carries two card views,
 * btn_quick_export and btn_slow_export, plus three text views. inflate builds the tree and defers
 * to bind; bind finds the five children in a fixed order and stops at the first absent one, so
 * either a fully populated binding comes back or a NullPointerException naming the absent ID is
 * thrown. The root is exposed twice, through getRoot and the btnRoot field.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogExportOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView btnQuickExport;

    /**
     * Same object as rootView, so anything set through btnRoot applies to the whole dialog
     * content.
     */
    @NonNull
    public final FrameLayout btnRoot;

    @NonNull
    public final CardView btnSlowExport;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvHeader;

    private DialogExportOptionBinding(@NonNull FrameLayout rootView,
            @NonNull CardView btnQuickExport, @NonNull FrameLayout btnRoot,
            @NonNull CardView btnSlowExport, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnQuickExport = btnQuickExport;
        this.btnRoot = btnRoot;
        this.btnSlowExport = btnSlowExport;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExportOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExportOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root layout params derived from parent;
        // attachToParent true also needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_export_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExportOptionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Order decides the report: if btn_quick_export and tv_header are both absent, only
            // btn_quick_export is named.
            CardView btnQuickExport = ViewBindings.findChildViewById(rootView, R.id.btn_quick_export);
            if (btnQuickExport == null) {
                id = R.id.btn_quick_export;
                break missingId;
            }

            // Taken from the root rather than looked up, so this step cannot fail on a missing ID;
            // it can only throw ClassCastException if the root is not a FrameLayout.
            FrameLayout btnRoot = (FrameLayout) rootView;

            CardView btnSlowExport = ViewBindings.findChildViewById(rootView, R.id.btn_slow_export);
            if (btnSlowExport == null) {
                id = R.id.btn_slow_export;
                break missingId;
            }

            TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
            if (textView7 == null) {
                id = R.id.textView7;
                break missingId;
            }

            TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
            if (textView8 == null) {
                id = R.id.textView8;
                break missingId;
            }

            // A view with this ID that is not a TextView gives ClassCastException at the
            // assignment, not the missing-view message.
            TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
            if (tvHeader == null) {
                id = R.id.tv_header;
                break missingId;
            }

            return new DialogExportOptionBinding((FrameLayout) rootView, btnQuickExport, btnRoot,
                    btnSlowExport, textView7, textView8, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
