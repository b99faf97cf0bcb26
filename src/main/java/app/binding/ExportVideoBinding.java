/*
 * Inflates the export screen layout and stores eighteen required child views plus the
 * NestedScrollView root in final fields. inflate walks nineteen ids in a fixed order, each lookup
 * nested under the success of the one before. The first missing id ends the search and is named in
 * a NullPointerException. One of those ids, layout_progress, only has to exist and gets no field.
 * Callers reach the views through the fields, show getRoot(), and rely on the constructor only
 * copying references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * Export Video screen: seek bar, buttons (home, play, share, close), native ads container.
 */
public final class ExportVideoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as NestedScrollView because inflate casts the inflated root to it; a layout whose root
     * is any other class fails there with ClassCastException, after all child lookups have passed.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final android.widget.FrameLayout btnClose;
    /**
     * btnFb, btnIns, btnMore, btnTwitter and btnYoutube are LinearLayouts, while btnClose, btnHome
     * and btnPlay are FrameLayouts; each cast in inflate must match the element used in the
     * layout, or inflate throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout btnFb;
    @NonNull
    public final android.widget.FrameLayout btnHome;
    @NonNull
    public final android.widget.LinearLayout btnIns;
    @NonNull
    public final android.widget.LinearLayout btnMore;
    @NonNull
    public final android.widget.FrameLayout btnPlay;
    @NonNull
    public final android.widget.LinearLayout btnTwitter;
    @NonNull
    public final android.widget.LinearLayout btnYoutube;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final android.widget.ImageView ivVideo;
    @NonNull
    public final android.widget.FrameLayout layoutHeader;
    @NonNull
    public final android.widget.FrameLayout layoutNativeAds;
    @NonNull
    public final android.widget.LinearLayout layoutSeekBarProgress;
    @NonNull
    public final android.widget.LinearLayout layoutShare;
    /**
     * The app's own SeekbarExport class; inflate casts the sb_export child to it, so the layout
     * must declare that class or a subclass under that id.
     */
    @NonNull
    public final com.norderel.addmusictovideo.customview.SeekbarExport sbExport;
    @NonNull
    public final android.widget.TextView tvExporting;
    @NonNull
    public final android.widget.TextView tvSavePath;
    @NonNull
    public final android.widget.TextView tvVideoName;

    /**
     * The parameters follow the field order, and the call at the end of inflate passes its
     * arguments in the same sequence, so adding or removing a view means editing the fields, this
     * list, the assignments and that call together.
     */
    public ExportVideoBinding(
            @NonNull androidx.core.widget.NestedScrollView rootView,
            @NonNull android.widget.FrameLayout btnClose,
            @NonNull android.widget.LinearLayout btnFb,
            @NonNull android.widget.FrameLayout btnHome,
            @NonNull android.widget.LinearLayout btnIns,
            @NonNull android.widget.LinearLayout btnMore,
            @NonNull android.widget.FrameLayout btnPlay,
            @NonNull android.widget.LinearLayout btnTwitter,
            @NonNull android.widget.LinearLayout btnYoutube,
            @NonNull android.widget.ImageView ivGift,
            @NonNull android.widget.ImageView ivVideo,
            @NonNull android.widget.FrameLayout layoutHeader,
            @NonNull android.widget.FrameLayout layoutNativeAds,
            @NonNull android.widget.LinearLayout layoutSeekBarProgress,
            @NonNull android.widget.LinearLayout layoutShare,
            @NonNull com.norderel.addmusictovideo.customview.SeekbarExport sbExport,
            @NonNull android.widget.TextView tvExporting,
            @NonNull android.widget.TextView tvSavePath,
            @NonNull android.widget.TextView tvVideoName) {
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
        this.layoutSeekBarProgress = layoutSeekBarProgress;
        this.layoutShare = layoutShare;
        this.sbExport = sbExport;
        this.tvExporting = tvExporting;
        this.tvSavePath = tvSavePath;
        this.tvVideoName = tvVideoName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's own layout params come from
        // whatever container the caller later adds it to.
        View root = inflater.inflate(R.layout.activity_export_video, null, false);

        // id always holds the id being searched, so the final exception names the first one
        // missing; for example, if iv_gift is absent, id stays at iv_gift and the ten later ids
        // are never searched.
        int id = R.id.btn_close;
        android.widget.FrameLayout btnClose = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
        if (btnClose != null) {
            id = R.id.btn_fb;
            android.widget.LinearLayout btnFb = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnFb != null) {
                id = R.id.btn_home;
                android.widget.FrameLayout btnHome = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
                if (btnHome != null) {
                    id = R.id.btn_ins;
                    android.widget.LinearLayout btnIns = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (btnIns != null) {
                        id = R.id.btn_more;
                        android.widget.LinearLayout btnMore = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (btnMore != null) {
                            id = R.id.btn_play;
                            android.widget.FrameLayout btnPlay = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
                            if (btnPlay != null) {
                                id = R.id.btn_twitter;
                                android.widget.LinearLayout btnTwitter = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (btnTwitter != null) {
                                    id = R.id.btn_youtube;
                                    android.widget.LinearLayout btnYoutube = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (btnYoutube != null) {
                                        id = R.id.iv_gift;
                                        android.widget.ImageView ivGift = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
                                        if (ivGift != null) {
                                            id = R.id.iv_video;
                                            android.widget.ImageView ivVideo = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
                                            if (ivVideo != null) {
                                                id = R.id.layout_header;
                                                android.widget.FrameLayout layoutHeader = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
                                                if (layoutHeader != null) {
                                                    // Looked up by R.id.layoutNativeAds, which is
                                                    // spelled in camelCase unlike the snake_case ids
                                                    // around it; the layout must use exactly that
                                                    // spelling for the lookup to succeed.
                                                    id = R.id.layoutNativeAds;
                                                    android.widget.FrameLayout layoutNativeAds = (android.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
                                                    if (layoutNativeAds != null) {
                                                        // layout_progress is checked for presence only: a
                                                        // layout without it makes inflate throw, but the
                                                        // view is not passed to the constructor.
                                                        id = R.id.layout_progress;
                                                        android.widget.LinearLayout layoutProgress = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (layoutProgress != null) {
                                                            // layout_seek_bar_progress is a different view from
                                                            // layout_progress just above; only this one is
                                                            // stored, as layoutSeekBarProgress.
                                                            id = R.id.layout_seek_bar_progress;
                                                            android.widget.LinearLayout layoutSeekBarProgress = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (layoutSeekBarProgress != null) {
                                                                id = R.id.layout_share;
                                                                android.widget.LinearLayout layoutShare = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (layoutShare != null) {
                                                                    id = R.id.sb_export;
                                                                    com.norderel.addmusictovideo.customview.SeekbarExport sbExport = (com.norderel.addmusictovideo.customview.SeekbarExport) ViewBindings.findChildViewById(root, id);
                                                                    if (sbExport != null) {
                                                                        id = R.id.tv_exporting;
                                                                        android.widget.TextView tvExporting = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (tvExporting != null) {
                                                                            id = R.id.tv_save_path;
                                                                            android.widget.TextView tvSavePath = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (tvSavePath != null) {
                                                                                id = R.id.tv_video_name;
                                                                                android.widget.TextView tvVideoName = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (tvVideoName != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null; the root cast to NestedScrollView
                                                                                    // happens here, last.
                                                                                    return new ExportVideoBinding((androidx.core.widget.NestedScrollView) root,
                                                                                            btnClose, btnFb, btnHome, btnIns, btnMore, btnPlay, btnTwitter, btnYoutube,
                                                                                            ivGift, ivVideo, layoutHeader, layoutNativeAds, layoutSeekBarProgress,
                                                                                            layoutShare, sbExport, tvExporting, tvSavePath, tvVideoName);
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
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName turns id into its
        // package:id/entry name so the message shows which view the layout lacked.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
