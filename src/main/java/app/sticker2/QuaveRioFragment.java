/*
 * Dialog for choosing a start and end time for a sticker while the audio plays over that range.
 * The activity-scoped view model supplies the video duration, the audio and the content height.
 * The audio view model is scoped to this fragment and is cleared with it. setupListeners reads the
 * sticker's times, prepares and starts the player, and wires the seek bar and the four step
 * buttons. setupViews and setupObservers bind the LiveData to the views. Seek bar callbacks and
 * button releases write startTime and endTime, and the position observer keeps playback looping
 * inside that range.
 */
package app.sticker2;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;

import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import app.binding.ChangeStickerTimeBinding;
import app.click.MiscClickListener;
import app.click.ViewClickDispatcher;
import app.media.model.Audio;
import app.ui.ClickHandler;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;
import sticker.BitmapSticker;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import runtime.ArrayUtils;

/**
 * Acts as the seek bar's StickerListener and as the touch and long-click listener of the step
 * buttons. A long press starts a repeat loop, and releasing the touch stops it.
 */
public final class QuaveRioFragment extends BaseHiltFragment implements StickerListener, View.OnTouchListener, View.OnLongClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Scoped to the host activity's store through the requireActivity suppliers, so it outlives
     * this fragment.
     */
    public final ViewModelLazy quaveRioViewModel;
    /**
     * Scoped to this fragment through FragmentSupplier, so clearing the fragment's store runs
     * onCleared and releases the player.
     */
    public final ViewModelLazy audioViewModel;
    /**
     * The fragment's own handler for the long-press repeat. It is separate from the view model's
     * handler, so clearing it leaves the progress loop running.
     */
    public final Handler mainHandler;
    public final Runnable repeatRunnable;
    /**
     * The button whose step repeatRunnable applies; onLongClick sets it before the first post.
     */
    public FrameLayout currentView;

    public QuaveRioFragment() {
        super();
        quaveRioViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class), new FragmentViewModelStoreSupplier(this), new FragmentCreationExtrasSupplier(this), new FragmentFactorySupplier(this));
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerActivitySupplier(new FragmentSupplier(this)));
        ViewModelLazy owner_provider = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioPreviewViewModel.class), new OwnerViewModelStoreSupplier(lazyOwner), new OwnerCreationExtrasSupplier(lazyOwner), new OwnerViewModelFactorySupplier(this, lazyOwner));
        audioViewModel = owner_provider;
        mainHandler = new Handler(Looper.getMainLooper());
        // Repeats the step of the held button every 100 ms while the long press lasts
        repeatRunnable = new Runnable() {
            @Override
            public final void run() {
                FrameLayout view = currentView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentView");
                    throw null;
                } else if (Intrinsics.areEqual(view, ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft)) {
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.plusLeft();
                } else if (Intrinsics.areEqual(view, ((ChangeStickerTimeBinding) getBinding()).btnPlusRight)) {
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.plusRight();
                } else if (Intrinsics.areEqual(view, ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft)) {
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.reduceLeft();
                } else if (Intrinsics.areEqual(view, ((ChangeStickerTimeBinding) getBinding()).btnReduceRight)) {
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.reduceRight();
                }
                // Reschedules only while isLongPressing is set. onTouch clears it on release and
                // also removes any pending run.
                if (getAudioViewModel().isLongPressing) {
                    mainHandler.postDelayed(this, 100);
                }
            }
        };
    }

    @Override
    public final void onEdit(int currentTime) {
        // Called with the new end. If the range is longer than 3 s, playback jumps to 3 s before
        // the end so only the tail plays. Example: start 2000 and end 9000 give 7000 > 3000 and a
        // seek to 6000. Shorter ranges leave the position as it is.
        AudioPreviewViewModel viewModel = getAudioViewModel();
        viewModel.endTime.setValue(currentTime);
        if (viewModel.getSelectedDuration() > 3_000) {
            viewModel.seekTo(currentTime - 3_000);
        }
    }

    @Override
    public final void onRemove(int currentTime) {
        // Called with the new start; playback moves to that start.
        AudioPreviewViewModel viewModel = getAudioViewModel();
        viewModel.startTime.setValue(currentTime);
        viewModel.seekTo(currentTime);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // The controlsEnabled observer in setupViews makes the dialog non-cancelable while this is
        // true.
        getAudioViewModel().controlsEnabled.setValue(isVisible);
    }

    @Override
    public final ViewBinding createBinding() {
        return ChangeStickerTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        // Other checked exceptions are passed on unchanged; the media player's are caught below
        try {
            // Without the argument or the sticker, the range, audio and player stay unset and
            // playback does not start.
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                BitmapSticker selectedItem = arguments.getParcelable("arg_drawable_video_floating_item");
                if (selectedItem != null) {
                    AudioPreviewViewModel viewModel = getAudioViewModel();
                    QuaveRioViewModel quaveRioViewModel = (QuaveRioViewModel) this.quaveRioViewModel.getValue();
                    // Throws if videoDuration holds no value yet.
                    int maxDuration = ((Number) quaveRioViewModel.videoDuration.getValue()).intValue();
                    Audio audio = quaveRioViewModel.audio;
                    // Throws if the activity-scoped view model has no audio.
                    Intrinsics.checkNotNullParameter(audio, "audio");
                    viewModel.selectedItem = selectedItem;
                    // posX2 is used as the range start and posY2 as its end, both in milliseconds.
                    viewModel.startTime.setValue(selectedItem.posX2);
                    viewModel.endTime.setValue(selectedItem.posY2);
                    viewModel.startTime.setValue(selectedItem.posX2);
                    viewModel.maxProgress.setValue(maxDuration);
                    viewModel.audio = audio;
                    MediaPlayer mediaPlayer = viewModel.mediaPlayer;
                    // The listener is set first, then the data source, then a synchronous prepare,
                    // because play needs a prepared player. A failure here is only printed, and
                    // the seek bar is still set up.
                    try {
                        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(mediaPlayer, viewModel, audio));
                        mediaPlayer.setDataSource(App.Instance.getAppContext(), audio.uri);
                        mediaPlayer.prepare();
                        viewModel.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setStartTime(selectedItem.posX2);
                    ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setEndTime(selectedItem.posY2);
                }
            }
            ((ChangeStickerTimeBinding) getBinding()).sbCustomTime.setCustomTimeListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnTouchListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnTouchListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnTouchListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnTouchListener(this);

            ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnLongClickListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnLongClickListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnLongClickListener(this);
            ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnLongClickListener(this);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Attaches a click listener to each dialog button, then keeps the seek bar's progress in step
     * with playback.
     */
    @Override
    public final void setupObservers() {
        ((ChangeStickerTimeBinding) getBinding()).btnClose.setOnClickListener(new ActionClickListener4(6, this));
        ((ChangeStickerTimeBinding) getBinding()).btnOk.setOnClickListener(new MainClickListener(6, this));
        ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft.setOnClickListener(new MiscClickListener(7, this));
        ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft.setOnClickListener(new ViewClickDispatcher(8, this));
        ((ChangeStickerTimeBinding) getBinding()).btnPlusRight.setOnClickListener(new ClickHandler(8, this));
        ((ChangeStickerTimeBinding) getBinding()).btnReduceRight.setOnClickListener(new ViewClickListener(7, this));
        ((ChangeStickerTimeBinding) getBinding()).btnTogglePlay.setOnClickListener(new ClickDispatcher(11, this));
        // currentPosition counts across loops as posted by the progress loop, and it is checked
        // against the selected range before the seek bar shows it. Unboxing start and end throws
        // if either is unset.
        getAudioViewModel().currentPosition.observe(this, new LiveDataObserverAdapter(value -> {
            Integer integer = (Integer) value;
            CustomTimeSeekbar sbCustomTime = ((ChangeStickerTimeBinding) getBinding()).sbCustomTime;
            AudioPreviewViewModel viewModel = getAudioViewModel();
            Intrinsics.checkNotNullExpressionValue(integer, "it");
            int progress = integer;
            int start = viewModel.startTime.getValue();
            int end = viewModel.endTime.getValue();

            // Keeps the playback inside the selected range, looping back to its start
            if (progress < start) {
                progress = start;
                viewModel.seekTo(start);
            } else if (progress > end) {
                progress = start;
                viewModel.seekTo(progress);
            }
            sbCustomTime.setCurrentProgress(progress);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Each observer runs for the current value once this fragment's lifecycle is active, and again
     * on every change.
     */
    @Override
    public final void setupViews() {
        ((QuaveRioViewModel) this.quaveRioViewModel.getValue()).contentHeight.observe(this, new LiveDataObserverAdapter(value -> {
            Integer integer = (Integer) value;
            ViewGroup.LayoutParams layoutParams = ((ChangeStickerTimeBinding) getBinding()).layoutContent.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(integer, "it");
            // The content height from the activity-scoped view model becomes the layout's height
            // in pixels.
            layoutParams.height = integer;
            ((ChangeStickerTimeBinding) getBinding()).layoutContent.setLayoutParams(layoutParams);
            return Unit.INSTANCE;
        }));
        getAudioViewModel().maxProgress.observe(this, new LiveDataObserverAdapter(value -> {
            Integer integer = (Integer) value;
            CustomTimeSeekbar customTimeSeekbar = ((ChangeStickerTimeBinding) getBinding()).sbCustomTime;
            Intrinsics.checkNotNullExpressionValue(integer, "it");
            customTimeSeekbar.setMaxProgress(integer);
            return Unit.INSTANCE;
        }));
        // Total seconds use integer division, so 7800 ms shows as 7. The end observer refreshes
        // the same text.
        getAudioViewModel().startTime.observe(this, new LiveDataObserverAdapter(value -> {
            ((ChangeStickerTimeBinding) getBinding()).tvTotalTime.setText(String.valueOf(getAudioViewModel().getSelectedDuration() / 1_000));
            ((ChangeStickerTimeBinding) getBinding()).tvStartTime.setText(ArrayUtils.formatTime(getAudioViewModel().startTime.getValue()));
            return Unit.INSTANCE;
        }));
        getAudioViewModel().endTime.observe(this, new LiveDataObserverAdapter(value -> {
            ((ChangeStickerTimeBinding) getBinding()).tvTotalTime.setText(String.valueOf(getAudioViewModel().getSelectedDuration() / 1_000));
            ((ChangeStickerTimeBinding) getBinding()).tvEndTime.setText(ArrayUtils.formatTime(getAudioViewModel().endTime.getValue()));
            return Unit.INSTANCE;
        }));
        getAudioViewModel().isPlaying.observe(this, new LiveDataObserverAdapter(value -> {
            Boolean playing = (Boolean) value;
            View btn_toggle_play = ((ChangeStickerTimeBinding) getBinding()).btnTogglePlay;
            Intrinsics.checkNotNullExpressionValue(playing, "it");
            // The toggle button's selected state follows whether the player is running.
            btn_toggle_play.setSelected(playing);
            return Unit.INSTANCE;
        }));
        getAudioViewModel().controlsEnabled.observe(this, new LiveDataObserverAdapter(value -> {
            this.setCancelable(!(Boolean) value);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The first call creates the view model in this fragment's store, which also builds its
     * MediaPlayer.
     */
    public final AudioPreviewViewModel getAudioViewModel() {
        return (AudioPreviewViewModel) this.audioViewModel.getValue();
    }

    @Override
    public final boolean onLongClick(View v) {
        // Each step button sets isLongPressing, stores itself in currentView and posts the repeat
        // with no delay, so the first step runs at once and then every 100 ms.
        if (Intrinsics.areEqual(v, ((ChangeStickerTimeBinding) getBinding()).btnPlusRight)) {
            getAudioViewModel().isLongPressing = true;
            FrameLayout btnPlusRight = ((ChangeStickerTimeBinding) getBinding()).btnPlusRight;
            Intrinsics.checkNotNullExpressionValue(btnPlusRight, "binding.btnPlusRight");
            currentView = btnPlusRight;
            mainHandler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft)) {
            getAudioViewModel().isLongPressing = true;
            FrameLayout btn_custom_time_left_plus = ((ChangeStickerTimeBinding) getBinding()).btnPlusLeft;
            Intrinsics.checkNotNullExpressionValue(btn_custom_time_left_plus, "binding.btnPlusLeft");
            currentView = btn_custom_time_left_plus;
            mainHandler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ChangeStickerTimeBinding) getBinding()).btnReduceRight)) {
            getAudioViewModel().isLongPressing = true;
            FrameLayout btn_custom_time_right_reducing = ((ChangeStickerTimeBinding) getBinding()).btnReduceRight;
            Intrinsics.checkNotNullExpressionValue(btn_custom_time_right_reducing, "binding.btnReduceRight");
            currentView = btn_custom_time_right_reducing;
            mainHandler.postDelayed(repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft)) {
            getAudioViewModel().isLongPressing = true;
            FrameLayout btn_custom_time_left_reducing = ((ChangeStickerTimeBinding) getBinding()).btnReduceLeft;
            Intrinsics.checkNotNullExpressionValue(btn_custom_time_left_reducing, "binding.btnReduceLeft");
            currentView = btn_custom_time_left_reducing;
            mainHandler.postDelayed(repeatRunnable, 0L);
        }
        // Returning true consumes the long press, so no click follows the release.
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        // Release or cancel ends any long press. The seek bar's range is copied into the view
        // model, which refreshes the time labels, and every pending repeat on this fragment's
        // handler is dropped.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            getAudioViewModel().startTime.setValue(((ChangeStickerTimeBinding) getBinding()).sbCustomTime.getStartTime());
            getAudioViewModel().endTime.setValue(((ChangeStickerTimeBinding) getBinding()).sbCustomTime.getEndTime());
            getAudioViewModel().isLongPressing = false;
            mainHandler.removeCallbacksAndMessages(null);
        }
        // Returning false lets the button still handle the touch, so its click and long-click
        // listeners keep firing.
        return false;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The host must be QuaveRioActivity; the cast fails otherwise. Its playback resumes
        // only if it was playing before, and the flag is cleared so a later dismiss does not
        // resume again.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        QuaveRioActivity activity = (QuaveRioActivity) this.requireActivity();
        if (activity.getViewModel().wasPlaying) {
            activity.getViewModel().resume();
        }
        activity.getViewModel().wasPlaying = false;
    }

    @Override
    public final void onSelect(final int currentTime) {
        // Seeks through the view model, so a time beyond the track length lands in a later pass.
        getAudioViewModel().seekTo(currentTime);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AudioPreviewViewModel viewModel = getAudioViewModel();
        MediaPlayer mediaPlayer = viewModel.mediaPlayer;
        // Pauses only a running player and stops the progress loop, so no positions are posted
        // while paused. Playback stays paused until play is called again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Handler mainHandler = (Handler) viewModel.mainHandler.getValue();
            mainHandler.removeCallbacks(viewModel.progressRunnable);
            viewModel.isPlaying.setValue(false);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable is thrown unchanged. The return type only lets callers write throw.
        throw (T) throwable;
    }

    /** Stops the range preview, as leaving the dialog does. */
    public final void stopPreview() {
        AudioPreviewViewModel viewModel = getAudioViewModel();
        // Does nothing when the player is already paused, so isPlaying is not set again.
        if (viewModel.mediaPlayer.isPlaying()) {
            viewModel.mediaPlayer.pause();
            ((Handler) viewModel.mainHandler.getValue()).removeCallbacks(viewModel.progressRunnable);
            viewModel.isPlaying.setValue(false);
        }
    }
}
