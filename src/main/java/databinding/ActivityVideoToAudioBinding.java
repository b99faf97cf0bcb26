/*
 * Binds the video-to-audio export screen. inflate() builds R.layout.activity_export_video_to_audio
 * detached from any parent. The private constructor then resolves each child view by id into a
 * public final field, so screens read the fields directly and never call findViewById. Every field
 * is required: if any id is absent, construction stops with a NullPointerException naming it. Any
 * layout variant must therefore contain all of these views with matching types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.customview.SeekbarExport;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * Views of R.layout.activity_export_video_to_audio, the video-to-audio export screen.
 */
public final class ActivityVideoToAudioBinding implements ViewBinding {
    /**
     * This is the same object getRoot() returns; inflate() casts the layout root to LinearLayout,
     * so the XML root must be one.
     */
    @NonNull
    public final LinearLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnCancel;
    public final FrameLayout btnPlay;
    public final LinearLayout btnAction;
    public final LinearLayout btnShare;
    public final LinearLayout btnClose;
    public final LinearLayout btnExtra;
    public final LinearLayout btnSecondary;
    public final FrameLayout layoutHeader;
    public final ImageView ivGift;
    public final LinearLayout layoutProgress;
    public final TextView tvExporting;
    /**
     * The layout element with this id must be a SeekbarExport itself or a subclass; a plain
     * SeekBar there fails at the assignment in the constructor.
     */
    public final SeekbarExport seekbarExport;
    public final ConstraintLayout layoutControlPlay;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final TextView tvName;
    public final TextView tvSavePath;
    public final LinearLayout layoutShare;
    public final FrameLayout layoutNativeAds;

    private ActivityVideoToAudioBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = find(rootView, R.id.btn_back);
        btnCancel = find(rootView, R.id.btn_cancel);
        btnPlay = find(rootView, R.id.btn_play);
        btnAction = find(rootView, R.id.btn_action);
        btnShare = find(rootView, R.id.btn_share);
        btnClose = find(rootView, R.id.btn_close);
        btnExtra = find(rootView, R.id.btn_extra);
        btnSecondary = find(rootView, R.id.btn_secondary);
        layoutHeader = find(rootView, R.id.layout_header);
        ivGift = find(rootView, R.id.iv_gift);
        layoutProgress = find(rootView, R.id.layout_progress);
        tvExporting = find(rootView, R.id.tv_exporting);
        // The generic find() infers SeekbarExport here, so a type mismatch in the layout surfaces
        // as a ClassCastException on this line.
        seekbarExport = find(rootView, R.id.seekbar_export);
        layoutControlPlay = find(rootView, R.id.layout_control_play);
        seekBar = find(rootView, R.id.seek_bar);
        tvCurrentTime = find(rootView, R.id.tv_current_time);
        tvDuration = find(rootView, R.id.tv_duration);
        tvName = find(rootView, R.id.tv_name);
        tvSavePath = find(rootView, R.id.tv_save_path);
        layoutShare = find(rootView, R.id.layout_share);
        layoutNativeAds = find(rootView, R.id.layout_native_ads);
    }

    /**
     * ViewBindings.findChildViewById searches below rootView. A null result is turned into an
     * exception immediately, so no field is ever left null after construction.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false leaves the caller to attach
        // getRoot(), for example through setContentView.
        return new ActivityVideoToAudioBinding((LinearLayout) inflater.inflate(R.layout.activity_export_video_to_audio, null, false));
    }
}
