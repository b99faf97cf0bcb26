/*
 * Binds the exported-video screen's views. inflate() builds the layout with no parent and hands
 * its root to the private constructor, which looks up each child by id once and keeps it in a
 * final field. Callers then read the fields directly and attach getRoot() themselves. Any id
 * missing from the layout makes construction fail with a NullPointerException that names the
 * resource, so the layout and this class must change together.
 */
package com.supereffect.musictovideo.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;

// ViewBinding for activity_exported_video1.xml: the exported-video screen played in a VideoView.
public final class ActivityExportedVideo1Binding implements ViewBinding {
    /**
     * The cast in inflate() requires the layout's root element to be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final FrameLayout btnClose;
    public final LinearLayout btnFb;
    public final FrameLayout btnHome;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final FrameLayout btnToggle;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    public final VideoView videoView;
    public final SeekBar sbPlay;
    public final TextView tvEndTime;
    public final TextView tvPath;
    public final TextView tvStartTime;
    public final TextView tvVideoName;

    private ActivityExportedVideo1Binding(FrameLayout rootView) {
        this.rootView = rootView;
        btnClose = find(rootView, R.id.btn_close);
        btnFb = find(rootView, R.id.btn_fb);
        btnHome = find(rootView, R.id.btn_home);
        btnIns = find(rootView, R.id.btn_ins);
        btnMore = find(rootView, R.id.btn_more);
        btnToggle = find(rootView, R.id.btn_toggle);
        btnTwitter = find(rootView, R.id.btn_twitter);
        btnYoutube = find(rootView, R.id.btn_youtube);
        videoView = find(rootView, R.id.video_view);
        sbPlay = find(rootView, R.id.sb_play);
        tvEndTime = find(rootView, R.id.tv_end_time);
        tvPath = find(rootView, R.id.tv_path);
        tvStartTime = find(rootView, R.id.tv_start_time);
        tvVideoName = find(rootView, R.id.tv_video_name);
    }

    /**
     * The method is generic so each assignment infers its own cast. A view whose type differs from
     * its field fails at that assignment in the constructor with a ClassCastException, not inside
     * this method.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityExportedVideo1Binding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and without
        // parent layout params, so the caller must add it.
        return new ActivityExportedVideo1Binding((FrameLayout) inflater.inflate(R.layout.activity_exported_video1, null, false));
    }
}
