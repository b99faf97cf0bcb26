package app.volumeedit;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.v0_2;

import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.SecondaryClickListener;
import com.norderel.addmusictovideo.databinding.FragmentVolumeVideoBinding;
import app.confirmdialog.ClickActionListener;
import app.confirmdialog.ErrorDialog;
import app.cutter.ui.RangeSliderListener;
import event.MutableEvent;
import app.media.TimeFormatter;
import app.player.BindingDialogFragment;

import ah.i_2;
import ah.j_2;
import ah.p_2;

import c8.d0;
import c8.z_2;

import com.norderel.addmusictovideo.feature.video_cut.VideoTrimmer;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel;

import media.player.MediaPlayerWrapper;

import ih.x_2;

import zg.l_2;

/**
 * Full-screen dialog for changing a video's volume. The slider, the reset button, the value label
 * and the player all follow the view model's volume value.
 */
public final class VideoVolumeFragment extends InjectableDialogFragment implements ErrorDialog.ErrorDialogListener {
    public static final int DEFAULT_FLAGS;

    /**
     * Resolved on the first getViewModel() call, then reused for the fragment's life.
     */
    public final v0_2 viewModelLazy;

    public VideoVolumeFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // All three suppliers share ownerLazy, so the store, extras and factory come from one
        // owner.
        pg.c_2 ownerLazy = a1_2.j(new ViewModelStoreOwnerSupplier(fragmentSupplier));
        viewModelLazy = a1_2.i(this, p_2.a(VideoVolumeViewModel.class), new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    @Override
    public final void onConfirm2() {
        // Confirming the error dialog also closes this dialog.
        dismissInternal(false, false);
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }


    @Override
    public final a2.a_2 createBinding() {
        // Inflated without a parent. The layout's root must be a ConstraintLayout, or the binding
        // cast throws.
        View rootView = getLayoutInflater().inflate(com.supereffect.musictovideo.videoeditor.R.layout.fragment_volume_video, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first view that is missing.
        int id = com.supereffect.musictovideo.videoeditor.R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_check);
        if(btnCheck != null){
            id = com.supereffect.musictovideo.videoeditor.R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_close);
            if(btnClose != null){
                id = com.supereffect.musictovideo.videoeditor.R.id.btn_reset;
                FrameLayout btnReset = (FrameLayout) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_reset);
                if(btnReset != null){
                    id = com.supereffect.musictovideo.videoeditor.R.id.iv_speaker;
                    ImageView ivSpeaker = (ImageView) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.iv_speaker);
                    if(ivSpeaker != null){
                        id = com.supereffect.musictovideo.videoeditor.R.id.layout_content;
                        ConstraintLayout layoutContent = (ConstraintLayout) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.layout_content);
                        if(layoutContent != null){
                            id = com.supereffect.musictovideo.videoeditor.R.id.sb_volume;
                            SeekBar sbVolume = (SeekBar) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.sb_volume);
                            if(sbVolume != null){
                                id = com.supereffect.musictovideo.videoeditor.R.id.tv_total_time;
                                TextView tvTotalTime = (TextView) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.tv_total_time);
                                if(tvTotalTime != null){
                                    id = com.supereffect.musictovideo.videoeditor.R.id.tv_volume_value;
                                    TextView tvVolumeValue = (TextView) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.tv_volume_value);
                                    if(tvVolumeValue != null){
                                        id = com.supereffect.musictovideo.videoeditor.R.id.video_trimmer;
                                        VideoTrimmer videoTrimmer = (VideoTrimmer) r7.a_2.d(rootView, com.supereffect.musictovideo.videoeditor.R.id.video_trimmer);
                                        if(videoTrimmer != null){
                                            // iv_speaker and layout_content must exist in the
                                            // layout but are not kept in the binding.
                                            return new FragmentVolumeVideoBinding((ConstraintLayout) rootView, btnCheck, btnClose,
                                                    btnReset, sbVolume, tvTotalTime, tvVolumeValue, videoTrimmer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name, for example "<package>:id/btn_close" when
        // btn_close is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onInitViews(Bundle bundle) {
        @ug.e_2(c = "com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeDialog$initConfig$1", f = "VideoVolumeDialog.kt", l = {}, m = "invokeSuspend")
        final class LoadVideoBlock extends ug.h_2 implements zg.p_2 {
            public LoadVideoBlock(sg.d_2<? super LoadVideoBlock> continuation) {
                super(continuation);
            }

            @Override
            public final sg.d_2<pg.h_2> a(Object value, sg.d_2<?> continuation) {
                return (sg.d_2<pg.h_2>) (sg.d_2) new LoadVideoBlock((sg.d_2) continuation);
            }

            @Override
            public final Object i(Object scope, Object continuation) {
                return ((LoadVideoBlock) (Object) a((x_2) scope, (sg.d_2) continuation)).k(pg.h_2.a);
            }

            @Override
            public final Object k(Object result) {
                z_2.k(result);
                VideoVolumeFragment fragment = VideoVolumeFragment.this;
                ((FragmentVolumeVideoBinding) fragment.getBinding()).videoTrimmer.setVideo(fragment.getViewModel().video);
                return pg.h_2.a;
            }
        }
        // Starts the block that gives the trimmer the view model's video.
        d0.d(this).e(new LoadVideoBlock(null));
        ProgressBar volumeBar = ((FragmentVolumeVideoBinding) getBinding()).sbVolume;
        Object volume = getViewModel().volume.getValue();
        // The view model's volume must already hold a value here. It is read once as the initial
        // slider position.
        i_2.c(volume);
        volumeBar.setProgress(((Number) volume).intValue());
        ((FragmentVolumeVideoBinding) getBinding()).tvTotalTime.setText(TimeFormatter.formatTime(getViewModel().video.duration));
    }

    @Override
    public final void setupListeners() {
        ((FragmentVolumeVideoBinding) getBinding()).btnClose.setOnClickListener(new ClickActionListener(7, this));
        ((FragmentVolumeVideoBinding) getBinding()).btnCheck.setOnClickListener(new ActionClickListener2(14, this));
        ((FragmentVolumeVideoBinding) getBinding()).btnReset.setOnClickListener(new SecondaryClickListener(11, this));

        ((FragmentVolumeVideoBinding) getBinding()).sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                i_2.f(seekBar, "seekBar");
                // Only drags by the user write back. setProgress calls from the volume observer
                // arrive with fromUser false, so they do not loop back into the view model.
                if (fromUser) {
                    getViewModel().volume.j(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        VideoTrimmer trimmer = ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer;
        RangeSliderListener rangeListener = new RangeSliderListener() {
            @Override
            public void onStartChanged(float start) {
            }

            @Override
            public void onSeekChanged(float seek) {
                // The trimmer's seek value is truncated to int before seeking. Start and end
                // changes are ignored.
                getViewModel().player.seekTo((int) seek);
            }

            @Override
            public void onEndChanged(float end) {
            }
        };
        // Plain assignment, so this replaces any listener the trimmer already had.
        trimmer.listener = rangeListener;
    }



    @Override
    public final void setupObservers() {

        LiveData progressLive = getViewModel().player.progressLive;
        // Moves the trimmer cursor to follow the player's progress.
        final class TotalTimeObserver extends j_2 implements l_2 {
            TotalTimeObserver() {
                super(1);
            }
            @Override
            public final Object b(Object p1) {
                Integer progress = (Integer) p1;
                ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer.setCursorPosition(progress);
                return pg.h_2.a;
            }
        }
        TotalTimeObserver observer = new TotalTimeObserver();
        // Tied to this fragment's lifecycle, so LiveData removes the observer when the fragment is
        // destroyed.
        progressLive.observe(this, new FunctionObserver(observer));

        LiveData volumeLive = getViewModel().volume;
        final class VolumeValueObserver extends j_2 implements l_2 {
            VolumeValueObserver() {
                super(1);
            }
            @Override
            public final Object b(Object p1) {
                Integer value = (Integer) p1;
                View resetButton = ((FragmentVolumeVideoBinding) getBinding()).btnReset;
                int originalVolume = getViewModel().video.volume;
                // Reset is highlighted whenever the value differs from the video's original
                // volume. With an original of 100, a value of 80 selects it and a value of 100
                // clears it. A null value also selects it.
                resetButton.setSelected(value == null || value.intValue() != originalVolume);
                ((FragmentVolumeVideoBinding) getBinding()).tvVolumeValue.setText(String.valueOf(value));
                VideoVolumeViewModel viewModel = getViewModel();
                i_2.e(value, "it");
                int volume = value;
                MediaPlayerWrapper player = viewModel.player;
                // the slider works in percent, the player takes 0..1
                float level = volume / 100.0F;
                try {
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    // With no MediaPlayer, the new value is only displayed, not applied. When one
                    // exists, both channels get the same level, so a value of 80 sets 0.8F on left
                    // and right.
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(level, level);
                    }
                } catch (Exception e) {
                    // A failing setVolume is printed and reported through the player's listener
                    // instead of escaping the observer.
                    e.printStackTrace();
                    MediaPlayerWrapper.Listener listener = player.listener;
                    if (listener != null) {
                        listener.onError();
                    }
                }
                ((FragmentVolumeVideoBinding) getBinding()).sbVolume.setProgress(value.intValue());
                return pg.h_2.a;
            }
        }
        VolumeValueObserver valueObserver = new VolumeValueObserver();
        volumeLive.observe(this, new FunctionObserver(valueObserver));

        MutableEvent volumeChanged = getViewModel().volumeChanged;
        final class ErrorObserver extends j_2 implements l_2 {
            ErrorObserver() {
                super(1);
            }
            @Override
            public final Object b(Object p1) {
                // Every event on volumeChanged shows a new error dialog with the two messages
                // below.
                Boolean hasError = (Boolean) p1;
                String firstMessage = getString(com.supereffect.musictovideo.videoeditor.R.string.msg_video_error_first);
                i_2.e(firstMessage, "getString(R.string.msg_video_error_first)");
                String secondMessage = getString(com.supereffect.musictovideo.videoeditor.R.string.msg_video_error_second);
                i_2.e(secondMessage, "getString(R.string.msg_video_error_second)");
                BindingDialogFragment dialog = ErrorDialog.ErrorDialogFactory.newInstance(firstMessage, secondMessage);
                // Shown in this fragment's child manager under the tag "ErrorDialog".
                FragmentManager fragmentManager = getChildFragmentManager();
                i_2.e(fragmentManager, "childFragmentManager");
                dialog.show(fragmentManager, "ErrorDialog");
                return pg.h_2.a;
            }
        }
        ErrorObserver errorObserver = new ErrorObserver();
        volumeChanged.observe(this, new FunctionObserver(errorObserver));
    }



    @Override
    public final void p0() {
        // Pauses playback. mCalled is set directly because the superclass method is not called.
        mCalled = true;
        getViewModel().player.pausePlayback();
    }

    @Override
    public final void releaseResources() {
        // Releases the player owned by the view model.
        getViewModel().player.release();
    }

    public final VideoVolumeViewModel getViewModel() {
        return (VideoVolumeViewModel) this.viewModelLazy.getValue();
    }


    static {
        // The condition is constant false, so DEFAULT_FLAGS is always 0.
        DEFAULT_FLAGS = 0 != 0 ? 1 : 0;
    }
}
