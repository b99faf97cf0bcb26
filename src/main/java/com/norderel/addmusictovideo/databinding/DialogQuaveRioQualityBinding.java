/*
 * Binds a layout whose resource is dialog_image_to_video_quality, not one named after this class,
 * to three card views btn_1080, btn_480 and btn_720 under a LinearLayout root. inflate builds the
 * tree and hands it to bind; bind resolves the three cards in that order and only then constructs,
 * throwing a NullPointerException that names the first absent ID.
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

public final class DialogQuaveRioQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView btn1080;

    @NonNull
    public final CardView btn480;

    @NonNull
    public final CardView btn720;

    private DialogQuaveRioQualityBinding(@NonNull LinearLayout rootView,
            @NonNull CardView btn1080, @NonNull CardView btn480, @NonNull CardView btn720) {
        this.rootView = rootView;
        this.btn1080 = btn1080;
        this.btn480 = btn480;
        this.btn720 = btn720;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuaveRioQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuaveRioQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Changing which layout this binding uses means editing this resource reference; bind
        // itself only depends on the three IDs and a LinearLayout root.
        View root = inflater.inflate(R.layout.dialog_image_to_video_quality, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuaveRioQualityBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookup follows field order: if btn_480 and btn_720 are both absent, the exception
            // names btn_480 and btn_720 is never searched for.
            CardView btn1080 = ViewBindings.findChildViewById(rootView, R.id.btn_1080);
            if (btn1080 == null) {
                id = R.id.btn_1080;
                break missingId;
            }

            CardView btn480 = ViewBindings.findChildViewById(rootView, R.id.btn_480);
            if (btn480 == null) {
                id = R.id.btn_480;
                break missingId;
            }

            CardView btn720 = ViewBindings.findChildViewById(rootView, R.id.btn_720);
            if (btn720 == null) {
                id = R.id.btn_720;
                break missingId;
            }

            // The LinearLayout cast happens only after all three cards are found.
            return new DialogQuaveRioQualityBinding((LinearLayout) rootView, btn1080, btn480,
                    btn720);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
