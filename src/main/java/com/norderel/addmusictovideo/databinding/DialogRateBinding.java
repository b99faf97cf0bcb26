/*
 * Wraps the dialog_rate layout: a LinearLayoutCompat root, two text views btn_later and btn_rate,
 * a MaterialRatingBar from the me.zhanghai library, and an AppCompatTextView tv_thanks. inflate
 * produces the tree and passes it to bind; bind finds the four children in that order and
 * constructs the binding only when all exist, otherwise throwing a NullPointerException with the
 * first absent ID's resource name.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class DialogRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnLater;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final MaterialRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView tvThanks;

    private DialogRateBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnLater,
            @NonNull TextView btnRate, @NonNull MaterialRatingBar ratingBar,
            @NonNull AppCompatTextView tvThanks) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.ratingBar = ratingBar;
        this.tvThanks = tvThanks;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only shapes the root's layout params; attachment happens separately
        // below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // findChildViewById infers its type from the variable, so a btn_later that is not a
            // TextView throws ClassCastException here instead of reaching the null check.
            TextView btnLater = ViewBindings.findChildViewById(rootView, R.id.btn_later);
            if (btnLater == null) {
                id = R.id.btn_later;
                break missingId;
            }

            TextView btnRate = ViewBindings.findChildViewById(rootView, R.id.btn_rate);
            if (btnRate == null) {
                id = R.id.btn_rate;
                break missingId;
            }

            // The rating bar must be the MaterialRatingBar class or a subclass; a plain platform
            // RatingBar with this ID fails the assignment.
            MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
            if (ratingBar == null) {
                id = R.id.rating_bar;
                break missingId;
            }

            AppCompatTextView tvThanks = ViewBindings.findChildViewById(rootView, R.id.tv_thanks);
            if (tvThanks == null) {
                id = R.id.tv_thanks;
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so the layout's outermost element must be
            // that class or a subclass.
            return new DialogRateBinding((LinearLayoutCompat) rootView, btnLater, btnRate, ratingBar,
                    tvThanks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
