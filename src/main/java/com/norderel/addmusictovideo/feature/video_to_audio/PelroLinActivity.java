/*
 * Screen where a video gets an output format and two slider values before export. onInitialize
 * stores the video from the intent in a shared FormatViewModel, fills the format list and places a
 * PelroLinFragment preview; onLoadData wires the sb_fade_in and sb_fade_out sliders and the
 * buttons; onSetupViews observes the selected format. The format list and the view model feed each
 * other: a click stores the format in selectedFormat, and the observer copies it back into the
 * adapter's highlight. The sliders write trimEnd and playhead in tenths and keep their sum at or
 * below trimStart, moving each other when needed.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseActivity;
import app.support.AppUtils;
import com.norderel.addmusictovideo.databinding.ActivityPelroLinBinding;
import app.click.ActionClickListener;
import clicks.ActivityClickListener;
import app.media.MediaFileExtension;
import app.media.model.Video;
import app.pelrolin.FormatAdapter;
import app.pelrolin.FormatViewModel;
import app.pelrolin.PelroLinFragment;
import app.cutter.ui.CutPlayerControl;

import app.navigation.FragmentNavigator;

import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

/**
 * Lifecycle hooks come from BaseActivity; the binding built by createBinding is reached through
 * getBinding and cast to ActivityPelroLinBinding at each use.
 */
public final class PelroLinActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved lazily from the three provider lambdas, so the FormatViewModel is created on the
     * first getViewModel call and shared with ExportClickHandler and the adapter callbacks through
     * this activity.
     */
    public final ViewModelLazy viewModel;
    /**
     * Checked for null before each use in this class, since it may be unset.
     */
    public CutPlayerControl player;
    /**
     * Created in onInitialize; AudioSelectedHandler reads it and skips its update while it is
     * null.
     */
    public FormatAdapter audioAdapter;

    /**
     * Only stores the providers; the activity's store, factory and extras are not read until the
     * view model is first requested, after the activity is attached.
     */
    public PelroLinActivity() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FormatViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider, new CreationExtrasProvider(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent so the root becomes the binding's root view, which must be a
        // ConstraintLayout for the cast below.
        View inflate = getLayoutInflater().inflate(com.supereffect.musictovideo.videoeditor.R.layout.activity_video_to_audio, null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view.
        int i = com.supereffect.musictovideo.videoeditor.R.id.btn_back;
        // Each view is checked in turn and any missing one drops to the throw below; the fade
        // icons, labels and layouts are required this way even though the binding constructor does
        // not take them.
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.btn_back);
        if (frameLayout != null) {
            i = com.supereffect.musictovideo.videoeditor.R.id.btn_export;
            TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.btn_export);
            if (textView != null) {
                i = com.supereffect.musictovideo.videoeditor.R.id.constraintLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.constraintLayout);
                if (constraintLayout != null) {
                    i = com.supereffect.musictovideo.videoeditor.R.id.fragment_preview_video;
                    FrameLayout frameLayout2 = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.fragment_preview_video);
                    if (frameLayout2 != null) {
                        i = com.supereffect.musictovideo.videoeditor.R.id.iv_fade_in;
                        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.iv_fade_in);
                        if (imageView != null) {
                            i = com.supereffect.musictovideo.videoeditor.R.id.iv_fade_out;
                            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.iv_fade_out);
                            if (imageView2 != null) {
                                i = com.supereffect.musictovideo.videoeditor.R.id.label_fade;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.label_fade);
                                if (constraintLayout2 != null) {
                                    i = com.supereffect.musictovideo.videoeditor.R.id.layout_control;
                                    LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.layout_control);
                                    if (linearLayout != null) {
                                        i = com.supereffect.musictovideo.videoeditor.R.id.layout_fade;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.layout_fade);
                                        if (constraintLayout3 != null) {
                                            i = com.supereffect.musictovideo.videoeditor.R.id.rcv_extension;
                                            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.rcv_extension);
                                            if (recyclerView != null) {
                                                i = com.supereffect.musictovideo.videoeditor.R.id.sb_fade_in;
                                                SeekBar seekBar = (SeekBar) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.sb_fade_in);
                                                if (seekBar != null) {
                                                    i = com.supereffect.musictovideo.videoeditor.R.id.sb_fade_out;
                                                    SeekBar seekBar2 = (SeekBar) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.sb_fade_out);
                                                    if (seekBar2 != null) {
                                                        i = com.supereffect.musictovideo.videoeditor.R.id.textView;
                                                        TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.textView);
                                                        if (textView2 != null) {
                                                            i = com.supereffect.musictovideo.videoeditor.R.id.tv_fade_in;
                                                            TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.tv_fade_in);
                                                            if (textView3 != null) {
                                                                i = com.supereffect.musictovideo.videoeditor.R.id.tv_fade_in_value;
                                                                TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.tv_fade_in_value);
                                                                if (textView4 != null) {
                                                                    i = com.supereffect.musictovideo.videoeditor.R.id.tv_fade_out;
                                                                    TextView textView5 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.tv_fade_out);
                                                                    if (textView5 != null) {
                                                                        i = com.supereffect.musictovideo.videoeditor.R.id.tv_fade_out_value;
                                                                        TextView textView6 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.tv_fade_out_value);
                                                                        if (textView6 != null) {
                                                                            i = com.supereffect.musictovideo.videoeditor.R.id.tv_header;
                                                                            TextView textView7 = (TextView) AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.tv_header);
                                                                            if (textView7 != null) {
                                                                                i = com.supereffect.musictovideo.videoeditor.R.id.view_center;
                                                                                View findViewByIdRecursive = AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.view_center);
                                                                                if (findViewByIdRecursive != null) {
                                                                                    i = com.supereffect.musictovideo.videoeditor.R.id.view_center_label;
                                                                                    View findViewByIdRecursive2 = AppUtils.findViewByIdRecursive(inflate, com.supereffect.musictovideo.videoeditor.R.id.view_center_label);
                                                                                    if (findViewByIdRecursive2 != null) {
                                                                                        // Eleven views go into the binding: the root, both
                                                                                        // buttons, the preview container, the format list,
                                                                                        // both sliders, both value labels and the two center
                                                                                        // views.
                                                                                        return new ActivityPelroLinBinding((ConstraintLayout) inflate, frameLayout, textView, frameLayout2, recyclerView, seekBar, seekBar2, textView4, textView6, findViewByIdRecursive, findViewByIdRecursive2);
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
        }
        // getResourceName gives the full package, type and entry form of the id, so the message
        // points at the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onInitialize(Bundle bundle) {
        Video video;
        FormatViewModel viewModel2 = getViewModel();
        Intent intent = getIntent();
        if (intent != null) {
            video = (Video) intent.getParcelableExtra("EXTRA_VIDEO");
        } else {
            video = null;
        }
        // The intent must carry a Video under EXTRA_VIDEO; checkNotNull throws otherwise, before
        // any view is touched.
        Intrinsics.checkNotNull(video);
        viewModel2.video = video;
        // trimStart is the video duration divided by 1000 and becomes the ceiling for both slider
        // values and their sum; a duration of 65000 gives 65, which is 650 in slider progress.
        getViewModel().trimStart = getViewModel().video.duration / 1000;

        // Stores the format picked in the adapter as the selected one
        final class FormatClickHandler extends Lambda implements Function1 {
            FormatClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                MediaFileExtension mediaFileExtension = (MediaFileExtension) obj;
                // The adapter must not pass null; checkNotNullParameter throws if it does.
                Intrinsics.checkNotNullParameter(mediaFileExtension, "it");
                int i2 = PelroLinActivity.INITIAL_INDEX;
                // Setting selectedFormat notifies the observer added in onSetupViews, which writes
                // the same format's index back into this adapter as its selected position.
                PelroLinActivity.this.getViewModel().selectedFormat.setValue(mediaFileExtension);
                return Unit.INSTANCE;
            }
        }
        // Kept in a field so AudioSelectedHandler can reach it; until this runs that handler does
        // nothing.
        this.audioAdapter = new FormatAdapter(new FormatClickHandler());
        ((ActivityPelroLinBinding) getBinding()).rcvExtension.setAdapter(this.audioAdapter);
        ((ActivityPelroLinBinding) getBinding()).tvFadeOutValue.setText(getString(com.supereffect.musictovideo.videoeditor.R.string.fade_out_value, new Object[]{String.valueOf(getViewModel().playhead)}));
        ((ActivityPelroLinBinding) getBinding()).tvFadeInValue.setText(getString(com.supereffect.musictovideo.videoeditor.R.string.fade_in_value, new Object[]{String.valueOf(getViewModel().trimEnd)}));
        // A null bundle means a fresh start; on recreation the fragment manager restores the
        // earlier preview fragment, so adding it again would stack a second copy.
        if (bundle == null) {
            int i = PelroLinFragment.DEFAULT_POSITION;
            Video video2 = getViewModel().video;
            if (video2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("video");
                throw null;
            }
            PelroLinFragment pelroLinFragment = new PelroLinFragment();
            // The video travels in the fragment's arguments under arg_video, so it is kept when
            // the fragment is recreated.
            pelroLinFragment.setArguments(BundleKt.bundleOf(new Pair("arg_video", video2)));
            FragmentNavigator.showFragment(this, pelroLinFragment, ((ActivityPelroLinBinding) getBinding()).fragmentPreviewVideo.getId(), false);
        }
    }

    /**
     * Both listeners run on user drags and on setProgress calls alike, since fromUser is not
     * checked; the bars call setProgress on each other, and the exchange stops because the second
     * pass finds the sum within trimStart.
     */
    @Override
    public final void onLoadData() {
        ((ActivityPelroLinBinding) getBinding()).sbFadeIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Progress is in tenths, so 25 gives trimEnd 2.5. The value is capped at trimStart,
            // then playhead is cut back if the two together pass trimStart.
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int i2 = PelroLinActivity.INITIAL_INDEX;
                PelroLinActivity pelroLinActivity = PelroLinActivity.this;
                pelroLinActivity.getViewModel().trimEnd = ((float) progress) / 10.0f;
                if (pelroLinActivity.getViewModel().trimEnd >= pelroLinActivity.getViewModel().trimStart) {
                    pelroLinActivity.getViewModel().trimEnd = pelroLinActivity.getViewModel().trimStart;
                }
                ((ActivityPelroLinBinding) pelroLinActivity.getBinding()).tvFadeInValue.setText(pelroLinActivity.getString(com.supereffect.musictovideo.videoeditor.R.string.fade_in_value, new Object[]{String.valueOf(pelroLinActivity.getViewModel().trimEnd)}));
                // Worked case: with trimStart 10 and playhead 4, dragging to progress 80 gives
                // trimEnd 8 and a sum of 12, so playhead becomes 2 and the other bar is set to 20;
                // its listener then reads 2.0, finds the sum exactly 10 and changes nothing.
                if (pelroLinActivity.getViewModel().trimEnd + pelroLinActivity.getViewModel().playhead > pelroLinActivity.getViewModel().trimStart) {
                    pelroLinActivity.getViewModel().playhead = pelroLinActivity.getViewModel().trimStart - pelroLinActivity.getViewModel().trimEnd;
                    ((ActivityPelroLinBinding) pelroLinActivity.getBinding()).sbFadeOut.setProgress((int) (pelroLinActivity.getViewModel().playhead * ((float) 10)));
                }
                // The player is sought with the raw progress value, not the scaled trimEnd, and
                // only when a player is set.
                CutPlayerControl cutPlayerControl = pelroLinActivity.player;
                if (cutPlayerControl != null) {
                    cutPlayerControl.seekTo((float) progress);
                }
            }
        });
        ((ActivityPelroLinBinding) getBinding()).sbFadeOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Mirror of the fade-in bar: progress in tenths becomes playhead, capped at trimStart,
            // and trimEnd is reduced when their sum passes it. With trimStart 10 and trimEnd 7,
            // progress 50 gives playhead 5, so trimEnd becomes 5 and the fade-in bar is set to 50,
            // whose listener then also seeks the player.
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int i2 = PelroLinActivity.INITIAL_INDEX;
                PelroLinActivity pelroLinActivity = PelroLinActivity.this;
                pelroLinActivity.getViewModel().playhead = ((float) progress) / 10.0f;
                if (pelroLinActivity.getViewModel().playhead >= pelroLinActivity.getViewModel().trimStart) {
                    pelroLinActivity.getViewModel().playhead = pelroLinActivity.getViewModel().trimStart;
                }
                ((ActivityPelroLinBinding) pelroLinActivity.getBinding()).tvFadeOutValue.setText(pelroLinActivity.getString(com.supereffect.musictovideo.videoeditor.R.string.fade_out_value, new Object[]{String.valueOf(pelroLinActivity.getViewModel().playhead)}));
                if (pelroLinActivity.getViewModel().trimEnd + pelroLinActivity.getViewModel().playhead > pelroLinActivity.getViewModel().trimStart) {
                    pelroLinActivity.getViewModel().trimEnd = pelroLinActivity.getViewModel().trimStart - pelroLinActivity.getViewModel().playhead;
                    ((ActivityPelroLinBinding) pelroLinActivity.getBinding()).sbFadeIn.setProgress((int) (pelroLinActivity.getViewModel().trimEnd * ((float) 10)));
                }
            }
        });
        ((ActivityPelroLinBinding) getBinding()).btnExport.setOnClickListener(new ActionClickListener(14, this));
        ((ActivityPelroLinBinding) getBinding()).btnBack.setOnClickListener(new ActivityClickListener(11, this));
    }

    /**
     * With the activity as owner, updates arrive only while it is started, the latest value is
     * delivered when it becomes active, and the observer is dropped on destroy.
     */
    @Override
    public final void onSetupViews() {
        getViewModel().selectedFormat.observe(this, new ObserverWrapper(new AudioSelectedHandler(this)));
    }

    /**
     * Every call goes through the lazy and returns the same instance once it is created.
     */
    public final FormatViewModel getViewModel() {
        return (FormatViewModel) this.viewModel.getValue();
    }

    /**
     * Pauses playback along with the activity when a player is set.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CutPlayerControl cutPlayerControl = this.player;
        if (cutPlayerControl != null) {
            cutPlayerControl.onPause();
        }
    }
}
