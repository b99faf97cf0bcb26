/*
 * Lets the user choose the time range in which a sticker appears, in a bottom sheet with a preview
 * player. EditVideoViewModel comes from the activity's store, while EditPlayerViewModel is scoped
 * to this fragment. setupListeners reads the sticker from the arguments, seeds start, end and
 * duration, prepares the audio tracks and loads the video; the observers then keep the seek bar,
 * labels and playback inside that state. The four step buttons repeat every 100 ms on a long press
 * until onTouch sees the finger lift and commits the seek bar values.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.SecondaryClickListener;
import app.albetia.ui.ShareClickListener;
import app.binding.ChangeStickerTimeBinding;
import app.confirmdialog.ClickActionListener;
import com.norderel.addmusictovideo.model.VideoEditInfo;
import app.media.model.Video;
import app.preview.AudioMixerItem;
import app.sticker2.StickerListener;
import app.ui.clicks.ViewClickListener;

import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;

import sticker.BitmapSticker;

import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import runtime.ArrayUtils;

public final class VideoEditFragment
        extends HiltBindingFragment<ChangeStickerTimeBinding>
        implements StickerListener, View.OnTouchListener, View.OnLongClickListener {
    public static final int ZERO = 0;

    /**
     * Button currently held; written by onLongClick before the repeat loop is posted and read by
     * repeatRunnable, which throws if it was never set.
     */
    public FrameLayout currentView;
    /**
     * Built from the activity's store, extras and factory, so this is the same EditVideoViewModel
     * instance the hosting activity and its other fragments see.
     */
    public final ViewModelLazy editViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
            new FragmentViewModelStoreGetter(this),
            new FragmentCreationExtrasGetter(this),
            new FragmentFactoryGetter(this));
    /**
     * Scoped to this fragment through the owner chain built in the constructor, so onCleared
     * releases the player and tracks when this fragment's store is cleared.
     */
    public final ViewModelLazy playerViewModelLazy;
    public final Handler handler;
    public final Runnable repeatRunnable;

    public VideoEditFragment() {
        FragmentSelfGetter ownerProducer = new FragmentSelfGetter(this);
        // NONE mode skips synchronization, so the owner lazy must be read from one thread only; it
        // resolves on the first getPlayerViewModel call.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(ownerProducer));
        this.playerViewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditPlayerViewModel.class),
                new OwnerViewModelStoreGetter(ownerLazy),
                new OwnerCreationExtrasGetter(ownerLazy),
                new OwnerFactoryGetter(this, ownerLazy));
        // Bound to the main looper so the repeat steps touch the seek bar on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Repeats the step of the held button every 100 ms while it stays pressed.
        this.repeatRunnable = new Runnable() {
            @Override
            public final void run() {
                VideoEditFragment fragment = VideoEditFragment.this;
                FrameLayout layoutIv = fragment.currentView;
                if (layoutIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentView");
                    throw null;
                }
                // Each pass steps the seek bar for whichever of the four buttons is held; any
                // other view changes nothing but the loop still reposts while dragging.
                if (Intrinsics.areEqual(layoutIv, fragment.getBinding().btnPlusLeft)) {
                    fragment.getBinding().sbCustomTime.increaseStartTime();
                } else if (Intrinsics.areEqual(layoutIv, fragment.getBinding().btnPlusRight)) {
                    fragment.getBinding().sbCustomTime.increaseEndTime();
                } else if (Intrinsics.areEqual(layoutIv, fragment.getBinding().btnReduceLeft)) {
                    fragment.getBinding().sbCustomTime.decreaseStartTime();
                } else if (Intrinsics.areEqual(layoutIv, fragment.getBinding().btnReduceRight)) {
                    fragment.getBinding().sbCustomTime.decreaseEndTime();
                }
                // The loop ends only when onTouch clears isDragging and removes the pending
                // callbacks.
                if (fragment.getPlayerViewModel().isDragging) {
                    fragment.handler.postDelayed(this, 100L);
                }
            }
        };
    }

    /**
     * Called with the new end position. After it is stored, a range longer than 3000 ms seeks to
     * 3000 ms before the end so the preview plays the last part of the range: for start 1000 and
     * position 9000 the range is 8000 and playback jumps to 6000. Ranges of 3000 or less leave the
     * position alone, and startTime must already be set or checkNotNull throws.
     */
    @Override
    public final void onEdit(int position) {
        EditPlayerViewModel viewModel = this.getPlayerViewModel();
        MutableLiveData<Integer> endTime = viewModel.endTime;
        endTime.setValue(position);
        Object end = endTime.getValue();
        Intrinsics.checkNotNull(end);
        int endValue = ((Number) end).intValue();
        Object start = viewModel.startTime.getValue();
        Intrinsics.checkNotNull(start);
        if (endValue - ((Number) start).intValue() > 3000) {
            viewModel.seekTo(position - 3000);
        }
    }

    /**
     * Stores the new start and moves playback and tracks to it, so the preview begins there.
     */
    @Override
    public final void onRemove(int position) {
        EditPlayerViewModel viewModel = this.getPlayerViewModel();
        viewModel.startTime.setValue(position);
        viewModel.seekTo(position);
    }

    /**
     * A true value makes the sheet non-cancelable through the visible observer set up in
     * setupViews.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.getPlayerViewModel().visible.setValue(isVisible);
    }

    @Override
    public final ChangeStickerTimeBinding createBinding() {
        return ChangeStickerTimeBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        // Without arguments, or without a sticker under this key, nothing is seeded, but the
        // buttons below still get their listeners.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            BitmapSticker floatingItem = (BitmapSticker) arguments.getParcelable("arg_drawable_video_floating_item");
            if (floatingItem != null) {
                EditPlayerViewModel viewModel = this.getPlayerViewModel();
                ViewModelLazy editDelegate = this.editViewModelLazy;
                Video currentVideo = ((EditVideoViewModel) editDelegate.getValue()).getVideo();
                Object editInfoValue = ((EditVideoViewModel) editDelegate.getValue()).editInfo.getValue();
                // The shared edit info must already hold a value or checkNotNull throws here.
                Intrinsics.checkNotNull(editInfoValue);
                VideoEditInfo editInfo = (VideoEditInfo) editInfoValue;
                viewModel.floatingItem = floatingItem;
                MutableLiveData<Integer> startTime = viewModel.startTime;
                // posX2 supplies the start and posY2 the end of the range.
                startTime.setValue(floatingItem.posX2);
                viewModel.endTime.setValue(floatingItem.posY2);
                startTime.setValue(floatingItem.posX2);
                // The duration comes from the shared view model's current video, while the media
                // loaded below comes from editInfo.video.
                viewModel.duration.setValue(currentVideo.duration);
                ArrayList<AudioMixerItem> audioTracks = viewModel.audioTracks;
                // Each mixer item of the edit info is added through duplicate(), and this list
                // holds the tracks this view model pauses, seeks and later releases.
                for (AudioMixerItem item : editInfo.audioMixerItems) {
                    if (audioTracks != null) {
                        audioTracks.add(item.duplicate());
                    }
                }

                if (audioTracks != null) {
                    Iterator<AudioMixerItem> iterator = audioTracks.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "it.iterator()");

                    // Tracks whose prepare returns false are dropped; removing through the
                    // iterator avoids a ConcurrentModificationException during the loop.
                    while (iterator.hasNext()) {
                        AudioMixerItem track = iterator.next();
                        if (!track.prepare()) {
                            iterator.remove();
                        }
                    }
                }

                Video video = editInfo.video;
                // Volume is kept as a percentage and scaled to ExoPlayer's 0 to 1 range, so 80
                // becomes 0.8.
                float videoVolume = (float) ((double) video.volume / 100);
                ExoPlayer player = viewModel.player;
                player.setVolume(videoVolume);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(video.uri);
                // The player gets a single media item and is prepared but not started here.
                player.setMediaItems(Collections.singletonList(mediaItemBuilder.build()));
                player.prepare();
                // The seek bar shows the same endpoints that were just stored in the view model.
                this.getBinding().sbCustomTime.setStartTime(floatingItem.posX2);
                this.getBinding().sbCustomTime.setEndTime(floatingItem.posY2);
            }
        }

        // The seek bar reports edits back through this fragment's StickerListener methods.
        this.getBinding().sbCustomTime.setCustomTimeListener(this);
        // onTouch returns false, so these buttons still receive their click and long-click events.
        this.getBinding().btnPlusLeft.setOnTouchListener(this);
        this.getBinding().btnPlusRight.setOnTouchListener(this);
        this.getBinding().btnReduceRight.setOnTouchListener(this);
        this.getBinding().btnReduceLeft.setOnTouchListener(this);
        this.getBinding().btnPlusLeft.setOnLongClickListener(this);
        this.getBinding().btnPlusRight.setOnLongClickListener(this);
        this.getBinding().btnReduceRight.setOnLongClickListener(this);
        this.getBinding().btnReduceLeft.setOnLongClickListener(this);
    }

    @Override
    public final void setupObservers() {
        this.getBinding().btnClose.setOnClickListener(new ActionClickListener(12, this));
        this.getBinding().btnOk.setOnClickListener(new ShareClickListener(10, this));
        this.getBinding().btnPlusLeft.setOnClickListener(new ClickActionListener(6, this));
        this.getBinding().btnReduceLeft.setOnClickListener(new ActionClickListener2(13, this));
        this.getBinding().btnPlusRight.setOnClickListener(new SecondaryClickListener(10, this));
        this.getBinding().btnReduceRight.setOnClickListener(new ActionClickListener3(11, this));
        this.getBinding().btnTogglePlay.setOnClickListener(new ViewClickListener(12, this));
        LiveData progressLive = this.getPlayerViewModel().progress;
        // Keeps the playback position inside the selected range.
        final class OnProgressChanged extends Lambda implements Function1 {
            public OnProgressChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Integer it = (Integer) value;
                CustomTimeSeekbar seekbar = VideoEditFragment.this.getBinding().sbCustomTime;
                EditPlayerViewModel viewModel = VideoEditFragment.this.getPlayerViewModel();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                int current = it;
                Object startValue = viewModel.startTime.getValue();
                Intrinsics.checkNotNull(startValue);
                int start = ((Number) startValue).intValue();
                Object endValue = viewModel.endTime.getValue();
                Intrinsics.checkNotNull(endValue);
                int end = ((Number) endValue).intValue();
                // A position before the start or past the end sends playback back to the start,
                // which loops the preview: for start 2000, end 5000 and a reported 5100 the player
                // seeks to 2000 and the seek bar shows 2000. Both startTime and endTime must be
                // set or checkNotNull throws.
                if (current < start) {
                    viewModel.seekTo(start);
                    current = start;
                } else if (current > end) {
                    viewModel.seekTo(start);
                    current = start;
                }

                // A position inside the range is shown unchanged.
                seekbar.setCurrentProgress(current);
                return Unit.INSTANCE;
            }
        }
        OnProgressChanged currentPosition = new OnProgressChanged();
        progressLive.observe(this, new FunctionObserver(currentPosition));
    }

    @Override
    public final void setupViews() {
        // The height published by the shared view model is written into layoutContent's params,
        // which must be set back on the view for the change to take effect.
        LiveData contentHeight = ((EditVideoViewModel) this.editViewModelLazy.getValue()).contentHeight;
        final class OnContentHeightChanged extends Lambda implements Function1 {
            public OnContentHeightChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Integer it = (Integer) value;
                ViewGroup.LayoutParams layoutParams = VideoEditFragment.this.getBinding().layoutContent.getLayoutParams();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                layoutParams.height = it;
                VideoEditFragment.this.getBinding().layoutContent.setLayoutParams(layoutParams);
                return Unit.INSTANCE;
            }
        }
        OnContentHeightChanged onIndexChange = new OnContentHeightChanged();
        contentHeight.observe(this, new FunctionObserver(onIndexChange));
        LiveData duration = this.getPlayerViewModel().duration;
        final class OnDurationChanged extends Lambda implements Function1 {
            public OnDurationChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Integer it = (Integer) value;
                CustomTimeSeekbar seekbar = VideoEditFragment.this.getBinding().sbCustomTime;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The video duration becomes the seek bar's maximum.
                seekbar.setMaxProgress(it);
                return Unit.INSTANCE;
            }
        }
        OnDurationChanged maxProgress = new OnDurationChanged();
        duration.observe(this, new FunctionObserver(maxProgress));
        LiveData startTime = this.getPlayerViewModel().startTime;
        final class OnStartTimeChanged extends Lambda implements Function1 {
            public OnStartTimeChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                TextView startText = VideoEditFragment.this.getBinding().tvStartTime;
                Object start = VideoEditFragment.this.getPlayerViewModel().startTime.getValue();
                Intrinsics.checkNotNull(start);
                // The total uses integer division into whole seconds, so 5500 shows as 5; both the
                // start and end observers refresh it, since either change alters it, and
                // getSelectedDuration throws if the other end is still unset.
                startText.setText(ArrayUtils.formatTime(((Number) start).intValue()));
                VideoEditFragment.this.getBinding().tvTotalTime.setText(String.valueOf(VideoEditFragment.this.getPlayerViewModel().getSelectedDuration() / 1000));
                return Unit.INSTANCE;
            }
        }
        startTime.observe(this, new FunctionObserver(new OnStartTimeChanged()));
        LiveData endTime = this.getPlayerViewModel().endTime;
        final class OnEndTimeChanged extends Lambda implements Function1 {
            public OnEndTimeChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // Mirrors the start observer: total first, then the formatted end.
                VideoEditFragment.this.getBinding().tvTotalTime.setText(String.valueOf(VideoEditFragment.this.getPlayerViewModel().getSelectedDuration() / 1000));
                TextView endText = VideoEditFragment.this.getBinding().tvEndTime;
                Object end = VideoEditFragment.this.getPlayerViewModel().endTime.getValue();
                Intrinsics.checkNotNull(end);
                endText.setText(ArrayUtils.formatTime(((Number) end).intValue()));
                return Unit.INSTANCE;
            }
        }
        OnEndTimeChanged onFloatingItemChanged = new OnEndTimeChanged();
        endTime.observe(this, new FunctionObserver(onFloatingItemChanged));
        LiveData isPlaying = this.getPlayerViewModel().isPlaying;
        final class OnPlayingChanged extends Lambda implements Function1 {
            public OnPlayingChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Boolean it = (Boolean) value;
                View togglePlay = VideoEditFragment.this.getBinding().btnTogglePlay;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The play button's selected state follows isPlaying.
                togglePlay.setSelected(it);
                return Unit.INSTANCE;
            }
        }
        OnPlayingChanged playingState = new OnPlayingChanged();
        isPlaying.observe(this, new FunctionObserver(playingState));
        LiveData visible = this.getPlayerViewModel().visible;
        final class OnVisibleChanged extends Lambda implements Function1 {
            public OnVisibleChanged() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // The sheet can be dismissed only while visible is false.
                boolean enabled = !(Boolean) value;
                VideoEditFragment.this.setCancelable(enabled);
                return Unit.INSTANCE;
            }
        }
        OnVisibleChanged isAudioAndVideave = new OnVisibleChanged();
        visible.observe(this, new FunctionObserver(isAudioAndVideave));
    }

    /**
     * The first call resolves the owner lazy and creates or fetches the fragment-scoped view
     * model.
     */
    public final EditPlayerViewModel getPlayerViewModel() {
        return (EditPlayerViewModel) this.playerViewModelLazy.getValue();
    }

    @Override
    public final void onSelect(int positon) {
        // Jumps playback and every audio track to the selected position; the progress observer
        // pulls it back to the start if that lies outside the range.
        this.getPlayerViewModel().seekTo(positon);
    }

    /**
     * Each step button sets the dragging flag, records itself and posts the repeat loop with no
     * delay. Returning true consumes the long click, so no click is delivered when the finger
     * lifts; other views are ignored but are still reported as consumed.
     */
    @Override
    public final boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, this.getBinding().btnPlusRight)) {
            this.getPlayerViewModel().isDragging = true;
            FrameLayout btnPlusRight = this.getBinding().btnPlusRight;
            Intrinsics.checkNotNullExpressionValue(btnPlusRight, "binding.btnPlusRight");
            this.currentView = btnPlusRight;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, this.getBinding().btnPlusLeft)) {
            this.getPlayerViewModel().isDragging = true;
            FrameLayout btnPlusLeft = this.getBinding().btnPlusLeft;
            Intrinsics.checkNotNullExpressionValue(btnPlusLeft, "binding.btnPlusLeft");
            this.currentView = btnPlusLeft;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, this.getBinding().btnReduceRight)) {
            this.getPlayerViewModel().isDragging = true;
            FrameLayout btnReduceRight = this.getBinding().btnReduceRight;
            Intrinsics.checkNotNullExpressionValue(btnReduceRight, "binding.btnReduceRight");
            this.currentView = btnReduceRight;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, this.getBinding().btnReduceLeft)) {
            this.getPlayerViewModel().isDragging = true;
            FrameLayout btnReduceLeft = this.getBinding().btnReduceLeft;
            Intrinsics.checkNotNullExpressionValue(btnReduceLeft, "binding.btnReduceLeft");
            this.currentView = btnReduceLeft;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        }

        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(e, "e");
        // ACTION_UP or ACTION_CANCEL ends the repeated stepping.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Repeated steps changed only the seek bar, so its start and end are copied into the
            // view model here, which also refreshes the labels through their observers.
            this.getPlayerViewModel().startTime.setValue(this.getBinding().sbCustomTime.getStartTime());
            this.getPlayerViewModel().endTime.setValue(this.getBinding().sbCustomTime.getEndTime());
            this.getPlayerViewModel().isDragging = false;
            // A null token clears every pending message on this handler, stopping repeatRunnable.
            this.handler.removeCallbacksAndMessages(null);
        }

        // Returning false leaves the event for the button's own click and long-click handling.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the foreground pauses the player and every audio track and stops progress
        // updates.
        this.getPlayerViewModel().pause();
    }
}
