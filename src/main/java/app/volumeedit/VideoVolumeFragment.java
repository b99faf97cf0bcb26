/*
 * Full-screen dialog for setting a video's volume while previewing it. The seek bar writes user
 * changes into the view model's volume LiveData, and the volume observer turns each value into the
 * reset-button state, the percent label, the player's volume and the seek bar position. Trimmer
 * seeks move the player, player progress moves the trimmer cursor, and each volumeChanged event
 * shows an ErrorDialog whose confirmation closes this screen. The view model is built lazily from
 * this fragment's own store, and releaseResources frees its player.
 */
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
import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.SecondaryClickListener;
import com.norderel.addmusictovideo.databinding.FragmentVolumeVideoBinding;
import app.confirmdialog.ClickActionListener;
import app.confirmdialog.ErrorDialog;
import app.cutter.ui.RangeSliderListener;
import event.MutableEvent;
import app.media.TimeFormatter;
import app.player.BindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;

import com.norderel.addmusictovideo.feature.video_cut.VideoTrimmer;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel;

import media.player.MediaPlayerWrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class VideoVolumeFragment extends InjectableDialogFragment implements ErrorDialog.ErrorDialogListener {
    public static final int DEFAULT_FLAGS;

    /**
     * Resolves the VideoVolumeViewModel on first getValue and returns the same instance
     * afterwards, through the three suppliers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;

    public VideoVolumeFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner Lazy returns this fragment and uses LazyThreadSafetyMode.NONE, which does no
        // locking, so it must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        // The store, extras and factory suppliers share ownerLazy, so all three resolve against
        // the same owner.
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoVolumeViewModel.class), new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    @Override
    public final void onErrorConfirmed() {
        dismiss();
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }


    /**
     * Checks each required child in layout order before binding; id is updated just before each
     * lookup, so on failure it holds the first missing view. For example, if btn_check and
     * btn_close exist but btn_reset is absent, the checks stop there and the exception names
     * btn_reset's resource.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the returned root is the layout's own top
        // view.
        View rootView = getLayoutInflater().inflate(com.supereffect.musictovideo.videoeditor.R.layout.fragment_volume_video, null, false);
        int id = com.supereffect.musictovideo.videoeditor.R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_check);
        if(btnCheck != null){
            id = com.supereffect.musictovideo.videoeditor.R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_close);
            if(btnClose != null){
                id = com.supereffect.musictovideo.videoeditor.R.id.btn_reset;
                FrameLayout btnReset = (FrameLayout) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.btn_reset);
                if(btnReset != null){
                    id = com.supereffect.musictovideo.videoeditor.R.id.iv_speaker;
                    ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.iv_speaker);
                    if(ivSpeaker != null){
                        id = com.supereffect.musictovideo.videoeditor.R.id.layout_content;
                        ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.layout_content);
                        if(layoutContent != null){
                            id = com.supereffect.musictovideo.videoeditor.R.id.sb_volume;
                            SeekBar sbVolume = (SeekBar) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.sb_volume);
                            if(sbVolume != null){
                                id = com.supereffect.musictovideo.videoeditor.R.id.tv_total_time;
                                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.tv_total_time);
                                if(tvTotalTime != null){
                                    id = com.supereffect.musictovideo.videoeditor.R.id.tv_volume_value;
                                    TextView tvVolumeValue = (TextView) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.tv_volume_value);
                                    if(tvVolumeValue != null){
                                        id = com.supereffect.musictovideo.videoeditor.R.id.video_trimmer;
                                        VideoTrimmer videoTrimmer = (VideoTrimmer) ViewBindings.findChildViewById(rootView, com.supereffect.musictovideo.videoeditor.R.id.video_trimmer);
                                        if(videoTrimmer != null){
                                            // The lookups only prove each view exists; bind builds
                                            // the actual binding from rootView.
                                            return FragmentVolumeVideoBinding.bind(rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Starts loading the video into the trimmer, then fills the seek bar from the current volume
     * and the total-time label from the video's duration.
     */
    @Override
    public final void onInitViews(Bundle bundle) {
        // Coroutine body that hands the view model's video to the trimmer; it never suspends, so
        // it finishes in one invokeSuspend call.
        @DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeDialog$initConfig$1", f = "VideoVolumeDialog.kt", l = {}, m = "invokeSuspend")
        final class LoadVideoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadVideoBlock(Continuation<? super LoadVideoBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each create call makes a fresh instance bound to the given continuation, as
                // coroutine builders expect.
                return (Continuation<Unit>) (Continuation) new LoadVideoBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((LoadVideoBlock) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                VideoVolumeFragment fragment = VideoVolumeFragment.this;
                ((FragmentVolumeVideoBinding) fragment.getBinding()).videoTrimmer.setVideo(fragment.getViewModel().video);
                return Unit.INSTANCE;
            }
        }
        // launchWhenCreated holds the block until the lifecycle is at least CREATED and runs it on
        // the main thread.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new LoadVideoBlock(null));
        ProgressBar volumeBar = ((FragmentVolumeVideoBinding) getBinding()).sbVolume;
        Object volume = getViewModel().volume.getValue();
        // The volume LiveData must already hold a value; checkNotNull throws NullPointerException
        // while it is still null.
        Intrinsics.checkNotNull(volume);
        // intValue drops any fraction, e.g. 42.7 becomes 42.
        volumeBar.setProgress(((Number) volume).intValue());
        ((FragmentVolumeVideoBinding) getBinding()).tvTotalTime.setText(TimeFormatter.formatTime(getViewModel().video.duration));
    }

    /**
     * Wires the three buttons, the volume seek bar and the trimmer's range listener.
     */
    @Override
    public final void setupListeners() {
        ((FragmentVolumeVideoBinding) getBinding()).btnClose.setOnClickListener(new ClickActionListener(7, this));
        ((FragmentVolumeVideoBinding) getBinding()).btnCheck.setOnClickListener(new ActionClickListener2(14, this));
        ((FragmentVolumeVideoBinding) getBinding()).btnReset.setOnClickListener(new SecondaryClickListener(11, this));

        ((FragmentVolumeVideoBinding) getBinding()).sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags write to the LiveData; the observer's own setProgress call
                // arrives with fromUser false, so it doesn't loop back into setValue.
                if (fromUser) {
                    getViewModel().volume.setValue(progress);
                }
            }

            // Touch start and stop need no action; only the progress value matters.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        VideoTrimmer trimmer = ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer;
        RangeSliderListener rangeListener = new RangeSliderListener() {
            // Start and end changes are ignored; only the seek position drives the player.
            @Override
            public void onStartChanged(float start) {
            }

            @Override
            public void onSeekChanged(float seek) {
                // The float position is cast to int, truncating toward zero: 1530.8 seeks to 1530.
                getViewModel().player.seekTo((int) seek);
            }

            @Override
            public void onEndChanged(float end) {
            }
        };
        // Set as a field on the trimmer, replacing any listener assigned before.
        trimmer.listener = rangeListener;
    }



    /**
     * Observers are registered with this fragment as lifecycle owner, so they get values only
     * while it is at least STARTED and are removed when it is destroyed.
     */
    @Override
    public final void setupObservers() {

        LiveData progressLive = getViewModel().player.progressLive;
        final class TotalTimeObserver extends Lambda implements Function1 {
            TotalTimeObserver() {
                super(1);
            }
            @Override
            public final Object invoke(Object p1) {
                ((FragmentVolumeVideoBinding) getBinding()).videoTrimmer.setCursorPosition((Integer) p1);
                return Unit.INSTANCE;
            }
        }
        TotalTimeObserver observer = new TotalTimeObserver();
        progressLive.observe(this, new FunctionObserver(observer));

        LiveData volumeLive = getViewModel().volume;
        final class VolumeValueObserver extends Lambda implements Function1 {
            VolumeValueObserver() {
                super(1);
            }
            @Override
            public final Object invoke(Object p1) {
                Integer value = (Integer) p1;
                View resetButton = ((FragmentVolumeVideoBinding) getBinding()).btnReset;
                int originalVolume = getViewModel().video.volume;
                // Selected whenever the value differs from the video's original volume or is null:
                // with an original of 100, a value of 80 selects the reset button and 100 clears
                // it.
                resetButton.setSelected(value == null || value.intValue() != originalVolume);
                ((FragmentVolumeVideoBinding) getBinding()).tvVolumeValue.setText(String.valueOf(value));
                VideoVolumeViewModel viewModel = getViewModel();
                // A null value gets past the button and label steps but throws here.
                Intrinsics.checkNotNullExpressionValue(value, "it");
                int volume = value;
                MediaPlayerWrapper player = viewModel.player;
                // the slider works in percent, the player takes 0..1
                float level = volume / 100.0F;
                // A missing MediaPlayer skips the volume change silently; a failing one is logged
                // and reported to the player's listener instead of throwing.
                try {
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null) {
                        // 75 percent becomes 0.75F, set on both the left and right channel.
                        mediaPlayer.setVolume(level, level);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MediaPlayerWrapper.PlaybackListener listener = player.listener;
                    if (listener != null) {
                        listener.onError();
                    }
                }
                ((FragmentVolumeVideoBinding) getBinding()).sbVolume.setProgress(value.intValue());
                return Unit.INSTANCE;
            }
        }
        volumeLive.observe(this, new FunctionObserver(new VolumeValueObserver()));

        MutableEvent volumeChanged = getViewModel().volumeChanged;
        final class ErrorObserver extends Lambda implements Function1 {
            ErrorObserver() {
                super(1);
            }
            @Override
            public final Object invoke(Object p1) {
                Boolean hasError = (Boolean) p1;
                // Each emission shows a new ErrorDialog built from the two message strings.
                String firstMessage = getString(com.supereffect.musictovideo.videoeditor.R.string.msg_video_error_first);
                Intrinsics.checkNotNullExpressionValue(firstMessage, "getString(R.string.msg_video_error_first)");
                String secondMessage = getString(com.supereffect.musictovideo.videoeditor.R.string.msg_video_error_second);
                Intrinsics.checkNotNullExpressionValue(secondMessage, "getString(R.string.msg_video_error_second)");
                BindingDialogFragment dialog = ErrorDialog.ErrorDialogFactory.newInstance(firstMessage, secondMessage);
                // The child fragment manager ties the error dialog to this fragment, so it is
                // removed along with it.
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                dialog.show(fragmentManager, "ErrorDialog");
                return Unit.INSTANCE;
            }
        }
        volumeChanged.observe(this, new FunctionObserver(new ErrorObserver()));
    }



    @Override
    public final void onPause() {
        // Pauses playback.
        super.onPause();
        getViewModel().player.pausePlayback();
    }

    @Override
    public final void releaseResources() {
        getViewModel().player.release();
    }

    /**
     * First call builds the view model through viewModelLazy; later calls return that same
     * instance.
     */
    public final VideoVolumeViewModel getViewModel() {
        return (VideoVolumeViewModel) this.viewModelLazy.getValue();
    }


    static {
        DEFAULT_FLAGS = 0 != 0 ? 1 : 0;
    }
}
