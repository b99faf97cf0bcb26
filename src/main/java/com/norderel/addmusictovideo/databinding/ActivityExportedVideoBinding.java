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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.R;

// ViewBinding implementation for the activity_exported_video.xml layout
public final class ActivityExportedVideoBinding implements ViewBinding {
    // Root view of the layout, returned by getRoot()
    private final FrameLayout rootView;

    // UI components bound to the layout
    public final FrameLayout btnClose;
    /**
     * Every field is guaranteed non-null after bind, since a missing view aborts binding with an
     * exception.
     */
    public final LinearLayout btnFb;
    public final FrameLayout btnHome;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final FrameLayout btnToggle;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    public final ConstraintLayout layoutControlPlay;
    public final LinearLayout layoutShare;
    public final StyledPlayerView playerView;
    public final SeekBar sbPlay;
    public final TextView tvEndTime;
    public final TextView tvPath;
    public final TextView tvStartTime;
    public final TextView tvVideoName;

    // Private constructor to initialize all bound UI elements
    private ActivityExportedVideoBinding(
            FrameLayout rootView,
            FrameLayout btnClose,
            LinearLayout btnFb,
            FrameLayout btnHome,
            LinearLayout btnIns,
            LinearLayout btnMore,
            FrameLayout btnToggle,
            LinearLayout btnTwitter,
            LinearLayout btnYoutube,
            ConstraintLayout layoutControlPlay,
            LinearLayout layoutShare,
            StyledPlayerView playerView,
            SeekBar sbPlay,
            TextView tvEndTime,
            TextView tvPath,
            TextView tvStartTime,
            TextView tvVideoName) {
        // The constructor stores only pre-checked views; bind is the only caller.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFb = btnFb;
        this.btnHome = btnHome;
        this.btnIns = btnIns;
        this.btnMore = btnMore;
        this.btnToggle = btnToggle;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.layoutControlPlay = layoutControlPlay;
        this.layoutShare = layoutShare;
        this.playerView = playerView;
        this.sbPlay = sbPlay;
        this.tvEndTime = tvEndTime;
        this.tvPath = tvPath;
        this.tvStartTime = tvStartTime;
        this.tvVideoName = tvVideoName;
    }

    // Returns the root view of the layout
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Unlike the other export screens, this layout's root is a FrameLayout, and bind casts to
        // that type.
        return rootView;
    }

    // Inflates the layout without a parent ViewGroup
    @NonNull
    public static ActivityExportedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    // Inflates the layout with an optional parent ViewGroup
    @NonNull
    public static ActivityExportedVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate the base layout from the XML resource
        View root = inflater.inflate(R.layout.activity_exported_video, parent, false);
        //If specified, attach the inflated view to the provided parent.
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here. The
            // view is attached only by this call, never during inflation.
            parent.addView(root);
        }
        // Bind the inflated view to this class and return the binding instance
        return bind(root);
    }

    // Binds the UI components from the provided view to this class
    @NonNull
    public static ActivityExportedVideoBinding bind(@NonNull View rootView) {
        // Variable to track the ID of the view being processed
        int id;
        // A null lookup breaks out of this block with id still naming the failed view. The
        // exception below reads it, so id must stay assigned before each lookup.
        missingId:
        {
            // Bind btn_close
            id = R.id.btn_close;
            // Order matters for reporting: when several views are missing, only the first in this
            // sequence is named. A matching ID on a different view class throws ClassCastException
            // at the assignment.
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

            // Bind layout_control_play
            id = R.id.layout_control_play;
            ConstraintLayout layoutControlPlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutControlPlay == null) break missingId;

            // Bind layout_share
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) break missingId;

            // Bind player_view
            id = R.id.player_view;
            // The StyledPlayerView is required like the rest. A layout without it cannot be bound.
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;

            // Bind sb_play
            id = R.id.sb_play;
            SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
            if (sbPlay == null) break missingId;

            // Bind tv_end_time
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) break missingId;

            // Bind tv_path
            id = R.id.tv_path;
            // This layout uses tv_path where the other export layouts use tv_save_path, so code
            // shared across the screens cannot rely on one field name.
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) break missingId;

            // Bind tv_start_time
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) break missingId;

            // Bind tv_video_name
            id = R.id.tv_video_name;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) break missingId;

            // rootView must be a FrameLayout, or this cast throws ClassCastException even when
            // every child was found.
            return new ActivityExportedVideoBinding(
                    (FrameLayout) rootView,
                    btnClose,
                    btnFb,
                    btnHome,
                    btnIns,
                    btnMore,
                    btnToggle,
                    btnTwitter,
                    btnYoutube,
                    layoutControlPlay,
                    layoutShare,
                    playerView,
                    sbPlay,
                    tvEndTime,
                    tvPath,
                    tvStartTime,
                    tvVideoName);
        }
        // If any view is missing, throw an exception with the missing view's resource name
        String missingId2 = rootView.getResources().getResourceName(id);
        // The thrown message contains the full "package:type/entry" name of the first missing
        // view, e.g. "com.norderel.addmusictovideo:id/player_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
