package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

/**
 * A view binding for the {@code activity_exported_audio.xml} layout.
 * This class provides access to the UI elements in the layout, allowing direct
 * interaction with them without needing {@code findViewById} calls.
 */
public final class ActivityExportedAudioBinding implements ViewBinding {
    // The root view of the layout, returned by getRoot()
    private final ConstraintLayout rootView;

    // UI components bound to the layout
    public final FrameLayout btnClose;
    /**
     * After bind succeeds, none of these fields is null. Each lookup that returns null aborts
     * binding before construction.
     */
    public final LinearLayout btnFb;
    public final FrameLayout btnHome;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final FrameLayout btnToggle;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    public final FrameLayout frameLayout3;
    public final ConstraintLayout layoutControlPlay;
    public final FrameLayout layoutHeader;
    public final FrameLayout layoutNativeAds;
    public final LinearLayout layoutShare;
    public final SeekBar sbPlay;
    public final TextView tvAudioName;
    public final TextView tvEndTime;
    public final TextView tvSavePath;
    public final TextView tvStartTime;

    // Private constructor to initialize all bound UI elements
    private ActivityExportedAudioBinding(
            ConstraintLayout rootView,
            FrameLayout btnClose,
            LinearLayout btnFb,
            FrameLayout btnHome,
            LinearLayout btnIns,
            LinearLayout btnMore,
            FrameLayout btnToggle,
            LinearLayout btnTwitter,
            LinearLayout btnYoutube,
            FrameLayout frameLayout3,
            ConstraintLayout layoutControlPlay,
            FrameLayout layoutHeader,
            FrameLayout layoutNativeAds,
            LinearLayout layoutShare,
            SeekBar sbPlay,
            TextView tvAudioName,
            TextView tvEndTime,
            TextView tvSavePath,
            TextView tvStartTime) {
        // Only bind calls this, after every argument has passed its null check, so the constructor
        // does no checks of its own.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFb = btnFb;
        this.btnHome = btnHome;
        this.btnIns = btnIns;
        this.btnMore = btnMore;
        this.btnToggle = btnToggle;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.frameLayout3 = frameLayout3;
        this.layoutControlPlay = layoutControlPlay;
        this.layoutHeader = layoutHeader;
        this.layoutNativeAds = layoutNativeAds;
        this.layoutShare = layoutShare;
        this.sbPlay = sbPlay;
        this.tvAudioName = tvAudioName;
        this.tvEndTime = tvEndTime;
        this.tvSavePath = tvSavePath;
        this.tvStartTime = tvStartTime;
    }

    // Returns the root view of the layout
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This returns the instance passed to bind, typed as ConstraintLayout, which is why bind
        // casts the root to that class.
        return rootView;
    }

    // Inflates the layout without a parent ViewGroup
    @NonNull
    public static ActivityExportedAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes are not turned into LayoutParams, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    // Inflates the layout with an optional parent ViewGroup
    @NonNull
    public static ActivityExportedAudioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate the base layout from the XML resource
        View root = inflater.inflate(R.layout.activity_exported_audio, parent, false);
        // If specified, attach the inflated view to the provided parent
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            // Inflation above never attaches by itself, so this call is the only place the view is
            // added.
            parent.addView(root);
        }
        // Bind the inflated view to this class and return the binding instance
        return bind(root);
    }

    // Binds the UI components from the provided view to this class
    @NonNull
    public static ActivityExportedAudioBinding bind(@NonNull View rootView) {
        // Variable to track the ID of the view being processed
        int id;
        // On break, id is the last ID assigned, which is the one whose lookup returned null. The
        // code after the block relies on that.
        missingId:
        {
            // Bind btn_close
            id = R.id.btn_close;
            // Views are resolved in this fixed order, and the first missing one ends binding. A
            // view with the right ID but the wrong class throws ClassCastException at the
            // assignment.
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;

            // Bind btn_fb
            id = R.id.btn_fb;
            LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
            if (btnFb == null) break missingId;

            // Bind btn_home
            id = R.id.btn_home;
            FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) break missingId;

            // Bind btn_ins
            id = R.id.btn_ins;
            LinearLayout btnIns = ViewBindings.findChildViewById(rootView, id);
            if (btnIns == null) break missingId;

            // Bind btn_more
            id = R.id.btn_more;
            LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) break missingId;

            // Bind btn_toggle
            id = R.id.btn_toggle;
            FrameLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) break missingId;

            // Bind btn_twitter
            id = R.id.btn_twitter;
            LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) break missingId;

            // Bind btn_youtube
            id = R.id.btn_youtube;
            LinearLayout btnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (btnYoutube == null) break missingId;

            // Bind frameLayout3
            id = R.id.frameLayout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) break missingId;

            // Bind layout_control_play
            id = R.id.layout_control_play;
            // This nested container is itself a ConstraintLayout, distinct from the root. The root
            // cast below does not depend on it.
            ConstraintLayout layoutControlPlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutControlPlay == null) break missingId;

            // Bind layout_header
            id = R.id.layout_header;
            FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) break missingId;

            // Bind layoutNativeAds
            id = R.id.layoutNativeAds;
            FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAds == null) break missingId;

            // Bind layout_share
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) break missingId;

            // Bind sb_play
            id = R.id.sb_play;
            // This is the platform SeekBar, not the SeekbarExport used by the export screen. A
            // layout swapping in another widget class fails the assignment.
            SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) break missingId;

            // Bind tv_audio_name
            id = R.id.tv_audio_name;
            TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioName == null) break missingId;

            // Bind tv_end_time
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) break missingId;

            // Bind tv_save_path
            id = R.id.tv_save_path;
            TextView tvSavePath = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePath == null) break missingId;

            // Bind tv_start_time
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) break missingId;

            // The cast assumes bind was given this layout's root. Passing another view type throws
            // ClassCastException after all children were found.
            return new ActivityExportedAudioBinding(
                    (ConstraintLayout) rootView,
                    btnClose,
                    btnFb,
                    btnHome,
                    btnIns,
                    btnMore,
                    btnToggle,
                    btnTwitter,
                    btnYoutube,
                    frameLayout3,
                    layoutControlPlay,
                    layoutHeader,
                    layoutNativeAds,
                    layoutShare,
                    sbPlay,
                    tvAudioName,
                    tvEndTime,
                    tvSavePath,
                    tvStartTime);
        }
        // If any view is missing, throw an exception with the missing view's resource name
        String missingIdName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, e.g.
        // "com.norderel.addmusictovideo:id/sb_play" when sb_play was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
