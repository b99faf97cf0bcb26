/*
 * Exposes the dialog_information layout as typed fields: a ConstraintLayout root, the card view
 * btn_ok and three text views, tv_title, tv_duration and tv_bitrate. Callers get an instance from
 * inflate, which builds the tree and calls bind, or from bind on an existing tree; bind resolves
 * the four children before constructing, so a returned instance has none null.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CardView, so the btn_ok element in this layout must be a CardView or a subclass;
     * another type fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final CardView btnOk;

    @NonNull
    public final TextView tvBitrate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    private DialogInformationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnOk,
            @NonNull TextView tvBitrate, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvBitrate = tvBitrate;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout params; attaching, which needs a non-null parent,
        // happens in the next step.
        View root = inflater.inflate(R.layout.dialog_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInformationBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Checks run btn_ok, tv_bitrate, tv_duration, tv_title; with tv_bitrate and tv_title
            // both absent the exception names tv_bitrate.
            CardView btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
            if (btnOk == null) {
                id = R.id.btn_ok;
                break missingId;
            }

            TextView tvBitrate = ViewBindings.findChildViewById(rootView, R.id.tv_bitrate);
            if (tvBitrate == null) {
                id = R.id.tv_bitrate;
                break missingId;
            }

            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
            if (tvDuration == null) {
                id = R.id.tv_duration;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new DialogInformationBinding((ConstraintLayout) rootView, btnOk, tvBitrate,
                    tvDuration, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
