/*
 * Gives typed access to every view the dialog_quality layout needs: a LinearLayout root, an image
 * view btn_info, three text views btn_lower, btn_normal and btn_original, three check boxes, a
 * Guideline and two more text views. inflate builds the tree and calls bind, which resolves ten
 * children in field order, aliases the root as btnRoot, and constructs the binding only when all
 * ten exist. The first absent ID stops the sequence and is reported in a NullPointerException, so
 * a returned binding has no null field.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnInfo;

    @NonNull
    public final TextView btnLower;

    @NonNull
    public final TextView btnNormal;

    @NonNull
    public final TextView btnOriginal;

    /**
     * Not a child but the root itself, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout btnRoot;

    @NonNull
    public final CheckBox cbAlarm;

    @NonNull
    public final CheckBox cbMusic;

    @NonNull
    public final CheckBox cbRingtone;

    /**
     * A Guideline is looked up like the other views, so gl_center must stay in the layout for bind
     * to succeed.
     */
    @NonNull
    public final Guideline glCenter;

    @NonNull
    public final TextView tvAudioQuality;

    @NonNull
    public final TextView tvQuality;

    private DialogQualityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnInfo,
            @NonNull TextView btnLower, @NonNull TextView btnNormal, @NonNull TextView btnOriginal,
            @NonNull LinearLayout btnRoot, @NonNull CheckBox cbAlarm, @NonNull CheckBox cbMusic,
            @NonNull CheckBox cbRingtone, @NonNull Guideline glCenter,
            @NonNull TextView tvAudioQuality, @NonNull TextView tvQuality) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.btnLower = btnLower;
        this.btnNormal = btnNormal;
        this.btnOriginal = btnOriginal;
        this.btnRoot = btnRoot;
        this.cbAlarm = cbAlarm;
        this.cbMusic = cbMusic;
        this.cbRingtone = cbRingtone;
        this.glCenter = glCenter;
        this.tvAudioQuality = tvAudioQuality;
        this.tvQuality = tvQuality;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built with parent's layout params when a parent is given; addView below is
        // the only place attachment happens, and it needs parent non-null.
        View root = inflater.inflate(R.layout.dialog_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQualityBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Example: if btn_info through cb_alarm are found but cb_music is absent, the chain
            // breaks at cb_music and the exception names it in package:id/cb_music form;
            // cb_ringtone and later views are never looked up.
            ImageView btnInfo = ViewBindings.findChildViewById(rootView, R.id.btn_info);
            if (btnInfo == null) {
                id = R.id.btn_info;
                break missingId;
            }

            TextView btnLower = ViewBindings.findChildViewById(rootView, R.id.btn_lower);
            if (btnLower == null) {
                id = R.id.btn_lower;
                break missingId;
            }

            TextView btnNormal = ViewBindings.findChildViewById(rootView, R.id.btn_normal);
            if (btnNormal == null) {
                id = R.id.btn_normal;
                break missingId;
            }

            TextView btnOriginal = ViewBindings.findChildViewById(rootView, R.id.btn_original);
            if (btnOriginal == null) {
                id = R.id.btn_original;
                break missingId;
            }

            // This cast sits mid-sequence, so a root that is not a LinearLayout passes the first
            // four lookups and then throws ClassCastException before any check box is looked up.
            LinearLayout btnRoot = (LinearLayout) rootView;

            // A view with this ID of another type fails the typed assignment with
            // ClassCastException rather than reaching the null check.
            CheckBox cbAlarm = ViewBindings.findChildViewById(rootView, R.id.cb_alarm);
            if (cbAlarm == null) {
                id = R.id.cb_alarm;
                break missingId;
            }

            CheckBox cbMusic = ViewBindings.findChildViewById(rootView, R.id.cb_music);
            if (cbMusic == null) {
                id = R.id.cb_music;
                break missingId;
            }

            CheckBox cbRingtone = ViewBindings.findChildViewById(rootView, R.id.cb_ringtone);
            if (cbRingtone == null) {
                id = R.id.cb_ringtone;
                break missingId;
            }

            Guideline glCenter = ViewBindings.findChildViewById(rootView, R.id.gl_center);
            if (glCenter == null) {
                id = R.id.gl_center;
                break missingId;
            }

            TextView tvAudioQuality = ViewBindings.findChildViewById(rootView, R.id.tv_audio_quality);
            if (tvAudioQuality == null) {
                id = R.id.tv_audio_quality;
                break missingId;
            }

            TextView tvQuality = ViewBindings.findChildViewById(rootView, R.id.tv_quality);
            if (tvQuality == null) {
                id = R.id.tv_quality;
                break missingId;
            }

            // The root is passed twice, once as rootView and once as btnRoot.
            return new DialogQualityBinding((LinearLayout) rootView, btnInfo, btnLower, btnNormal,
                    btnOriginal, btnRoot, cbAlarm, cbMusic, cbRingtone, glCenter, tvAudioQuality,
                    tvQuality);
        }
        // NullPointerException is the type callers must catch to handle a layout that lacks a
        // required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
