package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.customview.SeekbarExport;

/**
 * A view binding for the {@code activity_export_video.xml} layout.
 * This class provides access to the UI elements in the layout, allowing direct
 * interaction with them without needing {@code findViewById} calls.
 */
public final class ActivityExportVideoBinding implements ViewBinding {
    // The root view of the layout, returned by getRoot()
    private final ConstraintLayout rootView;

    // UI components bound to the layout
    public final FrameLayout btnClose;
    /**
     * Every field below is non-null once bind returns, because bind throws before reaching the
     * constructor if any lookup comes back null.
     */
    public final LinearLayout btnFb;
    public final FrameLayout btnHome;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final FrameLayout btnPlay;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    public final ImageView ivGift;
    public final ImageView ivVideo;
    public final FrameLayout layoutHeader;
    public final FrameLayout layoutNativeAds;
    public final LinearLayout layoutProgress;
    public final LinearLayout layoutSeekBarProgress;
    public final LinearLayout layoutShare;
    public final SeekbarExport sbExport;
    public final TextView tvExporting;
    public final TextView tvSavePath;
    public final TextView tvVideoName;

    // Private constructor to initialize all bound UI elements
    private ActivityExportVideoBinding(
            ConstraintLayout rootView,
            FrameLayout btnClose,
            LinearLayout btnFb,
            FrameLayout btnHome,
            LinearLayout btnIns,
            LinearLayout btnMore,
            FrameLayout btnPlay,
            LinearLayout btnTwitter,
            LinearLayout btnYoutube,
            ImageView ivGift,
            ImageView ivVideo,
            FrameLayout layoutHeader,
            FrameLayout layoutNativeAds,
            LinearLayout layoutProgress,
            LinearLayout layoutSeekBarProgress,
            LinearLayout layoutShare,
            SeekbarExport sbExport,
            TextView tvExporting,
            TextView tvSavePath,
            TextView tvVideoName) {
        // The constructor only stores references. bind is its only caller and has already
        // null-checked each view.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFb = btnFb;
        this.btnHome = btnHome;
        this.btnIns = btnIns;
        this.btnMore = btnMore;
        this.btnPlay = btnPlay;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.ivGift = ivGift;
        this.ivVideo = ivVideo;
        this.layoutHeader = layoutHeader;
        this.layoutNativeAds = layoutNativeAds;
        this.layoutProgress = layoutProgress;
        this.layoutSeekBarProgress = layoutSeekBarProgress;
        this.layoutShare = layoutShare;
        this.sbExport = sbExport;
        this.tvExporting = tvExporting;
        this.tvSavePath = tvSavePath;
        this.tvVideoName = tvVideoName;
    }

    // Returns the root view of the layout
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the same ConstraintLayout instance that bind received, so showing getRoot()
        // shows the views these fields point at.
        return rootView;
    }

    // Inflates the layout without a parent ViewGroup
    @NonNull
    public static ActivityExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_width and layout_height attributes have no
        // parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    // Inflates the layout with an optional parent ViewGroup
    @NonNull
    public static ActivityExportVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate the base layout from the XML resource
        View root = inflater.inflate(R.layout.activity_export_video, parent, false);
        // If specified, attach the inflated view to the provided parent
        if (attachToParent) {
            // This runs only when attachToParent is true, and a null parent throws
            // NullPointerException here. The inflate call above always passes false, so the view
            // is added exactly once, here, and root stays the inflated view rather than the
            // parent.
            parent.addView(root);
        }
        // Bind the inflated view to this class and return the binding instance
        return bind(root);
    }

    // Binds the UI components from the provided view to this class
    @NonNull
    public static ActivityExportVideoBinding bind(@NonNull View rootView) {
        // Variable to track the ID of the view being processed
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id still
        // holding the ID that failed. The block can never fall through because it ends in a
        // return.
        missingId:
        {
            // Bind btn_close
            id = R.id.btn_close;
            // Lookups run in field order, so when several views are missing, only the first one is
            // named in the exception. A view that has this ID but a different class fails with
            // ClassCastException at this assignment instead of at the null check.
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

            // Bind btn_play
            id = R.id.btn_play;
            FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) break missingId;

            // Bind btn_twitter
            id = R.id.btn_twitter;
            LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) break missingId;

            // Bind btn_youtube
            id = R.id.btn_youtube;
            LinearLayout btnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (btnYoutube == null) break missingId;

            // Bind iv_gift
            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) break missingId;

            // Bind iv_video
            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) break missingId;

            // Bind layout_header
            id = R.id.layout_header;
            FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) break missingId;

            // Bind layoutNativeAds
            id = R.id.layoutNativeAds;
            // Like every view here, this container is required. A layout variant without it makes
            // bind throw instead of leaving the field null.
            FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAds == null) break missingId;

            // Bind layout_progress
            id = R.id.layout_progress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) break missingId;

            // Bind layout_seek_bar_progress
            id = R.id.layout_seek_bar_progress;
            LinearLayout layoutSeekBarProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekBarProgress == null) break missingId;

            // Bind layout_share
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) break missingId;

            // Bind sb_export
            id = R.id.sb_export;
            SeekbarExport sbExport = ViewBindings.findChildViewById(rootView, id);
            if (sbExport == null) break missingId;

            // Bind tv_exporting
            id = R.id.tv_exporting;
            TextView tvExporting = ViewBindings.findChildViewById(rootView, id);
            if (tvExporting == null) break missingId;

            // Bind tv_save_path
            id = R.id.tv_save_path;
            TextView tvSavePath = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePath == null) break missingId;

            // Bind tv_video_name
            id = R.id.tv_video_name;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) break missingId;

            // The cast requires rootView to be the layout's root ConstraintLayout. Any other view
            // type throws ClassCastException even if every child was found.
            return new ActivityExportVideoBinding(
                    (ConstraintLayout) rootView,
                    btnClose,
                    btnFb,
                    btnHome,
                    btnIns,
                    btnMore,
                    btnPlay,
                    btnTwitter,
                    btnYoutube,
                    ivGift,
                    ivVideo,
                    layoutHeader,
                    layoutNativeAds,
                    layoutProgress,
                    layoutSeekBarProgress,
                    layoutShare,
                    sbExport,
                    tvExporting,
                    tvSavePath,
                    tvVideoName);
        }
        // If any view is missing, throw an exception with the missing view's resource name
        String missingIdName = rootView.getResources().getResourceName(id);
        // getResourceName returns the full "package:type/entry" form, e.g.
        // "com.norderel.addmusictovideo:id/btn_close" when btn_close is the first one
        // missing. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
