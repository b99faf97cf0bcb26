/*
 * Inflates the sticker time editing screen and stores its buttons, content layout, custom seekbar
 * and three time labels in final fields. inflate checks thirteen ids in a fixed order. It stops at
 * the first one missing and throws with that view's resource name, and it builds the binding only
 * when all are present. getRoot returns the root ConstraintLayout. The constructor stores
 * references and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;

/**
 * Change sticker time screen: close, ok, toggle play, plus/reduce left/right, time labels, seekbar.
 */
public final class ChangeStickerTimeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final FrameLayout btnOk;

    /**
     * The plus and reduce controls come in pairs, one pair per side, and each is a FrameLayout
     * with its own id; inflate's casts need the layout to use FrameLayout (or a subclass) for all
     * four.
     */
    @NonNull
    public final FrameLayout btnPlusLeft;

    @NonNull
    public final FrameLayout btnPlusRight;

    @NonNull
    public final FrameLayout btnReduceLeft;

    @NonNull
    public final FrameLayout btnReduceRight;

    @NonNull
    public final FrameLayout btnTogglePlay;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Typed as the app's CustomTimeSeekbar, so the layout must declare that class (or a subclass)
     * under sb_custom_time, or the cast in inflate fails with ClassCastException.
     */
    @NonNull
    public final CustomTimeSeekbar sbCustomTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Views are stored exactly as given; nothing here checks that they come from one inflated
     * tree, so callers other than inflate carry that duty.
     */
    public ChangeStickerTimeBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout btnClose,
            @NonNull FrameLayout btnOk,
            @NonNull FrameLayout btnPlusLeft,
            @NonNull FrameLayout btnPlusRight,
            @NonNull FrameLayout btnReduceLeft,
            @NonNull FrameLayout btnReduceRight,
            @NonNull FrameLayout btnTogglePlay,
            @NonNull LinearLayout layoutContent,
            @NonNull CustomTimeSeekbar sbCustomTime,
            @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime,
            @NonNull TextView tvTotalTime) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnPlusLeft = btnPlusLeft;
        this.btnPlusRight = btnPlusRight;
        this.btnReduceLeft = btnReduceLeft;
        this.btnReduceRight = btnReduceRight;
        this.btnTogglePlay = btnTogglePlay;
        this.layoutContent = layoutContent;
        this.sbCustomTime = sbCustomTime;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ChangeStickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent and left unattached, so the root gets no layout
        // params from its XML until the caller adds it to a container.
        View rootView = inflater.inflate(R.layout.fragment_change_sticker_time, null, false);

        // id tracks the current lookup so the exception can name the missing view; for example, if
        // btn_plus_right is absent, id stays at btn_plus_right and the nine ids after it are never
        // searched.
        int id = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btn_ok;
            FrameLayout btnOk = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnOk != null) {
                id = R.id.btn_plus_left;
                FrameLayout btnPlusLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnPlusLeft != null) {
                    id = R.id.btn_plus_right;
                    FrameLayout btnPlusRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btnPlusRight != null) {
                        id = R.id.btn_reduce_left;
                        FrameLayout btnReduceLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (btnReduceLeft != null) {
                            id = R.id.btn_reduce_right;
                            FrameLayout btnReduceRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (btnReduceRight != null) {
                                id = R.id.btn_toggle_play;
                                FrameLayout btnTogglePlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (btnTogglePlay != null) {
                                    id = R.id.layout_content;
                                    LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutContent != null) {
                                        // layout_header must exist for inflate to succeed; it is
                                        // checked for presence only and is not passed to the
                                        // constructor.
                                        id = R.id.layout_header;
                                        ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutHeader != null) {
                                            id = R.id.sb_custom_time;
                                            CustomTimeSeekbar sbCustomTime = (CustomTimeSeekbar) ViewBindings.findChildViewById(rootView, id);
                                            if (sbCustomTime != null) {
                                                id = R.id.tv_end_time;
                                                TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvEndTime != null) {
                                                    id = R.id.tv_start_time;
                                                    TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvStartTime != null) {
                                                        id = R.id.tv_total_time;
                                                        TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTotalTime != null) {
                                                            // The root cast happens only after all thirteen
                                                            // children are found; a root that is not a
                                                            // ConstraintLayout then throws ClassCastException
                                                            // instead of the NullPointerException below.
                                                            return new ChangeStickerTimeBinding((ConstraintLayout) rootView,
                                                                    btnClose, btnOk, btnPlusLeft, btnPlusRight, btnReduceLeft, btnReduceRight, btnTogglePlay,
                                                                    layoutContent, sbCustomTime, tvEndTime, tvStartTime, tvTotalTime);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
