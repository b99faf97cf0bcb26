/*
 * Lets the user pick a start and end time for a sticker inside the page's media while that media
 * plays. setupObservers reads the source and sticker from PageViewModel, loads the source into an
 * AudioPlayer scoped to this fragment, and seeds its position (start) and duration (end) LiveData.
 * Observers then mirror those values into the CustomTimeSeekbar and time labels, and each change
 * is copied back into PageViewModel by pushTimesToModel. The four plus and reduce buttons step the
 * seekbar handles. A long press repeats the step through repeatRunnable on a main-thread Handler,
 * and lifting the finger writes the seekbar's times into AudioPlayer and stops the repetition.
 */
package app.fragment.hilt;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.LazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.MediaItem;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;

import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import app.binding.ExportBinding;
import app.click.MiscClickListener;
import app.media.TimeFormatter;
import app.media.model.Audio;
import com.norderel.addmusictovideo.model.VideoEditInfo;
import app.playback.AudioPlayer;
import app.playback.CompletionListener;
import app.preview.AudioMixerItem;
import app.sticker2.StickerListener;
import app.ui.clicks.ViewClickListener;
import app.creation.CreationExtrasProvider;
import app.creation.ViewModelStoreOwnerProvider;
import app.util.OwnerProvider;
import app.creation.ViewModelFactoryProvider;
import app.creation.ViewModelStoreProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import sticker.Sticker;
import sticker.TextSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * The fragment is its own touch and long-click listener, and setupListeners registers it on the
 * same four step buttons that also get click listeners.
 */
public final class EditTimeTextFragment extends Hilt_EditTimeTextFragment implements View.OnTouchListener, View.OnLongClickListener {
    public static final int NO_FLAGS = 0;
    /**
     * This is the button whose step repeatRunnable repeats. onLongClick sets it, and it must be
     * set before the runnable runs, or the runnable throws an uninitialized-property exception.
     */
    public FrameLayout currentView;
    /**
     * PageViewModel is resolved lazily on the first getValue(); the constructor picks its owner.
     */
    public final ViewModelLazy pageViewModel;
    /**
     * This handler runs repeatRunnable on the main looper, and onTouch clears every pending
     * callback on it.
     */
    public final Handler handler;
    /**
     * AudioPlayer is resolved lazily from this fragment's own ViewModelStore.
     */
    public final ViewModelLazy editTimeViewModel;
    public final Runnable repeatRunnable;

    /**
     * The first call creates or fetches the instance from its store, and later calls return the
     * same object.
     */
    public final PageViewModel getPageViewModel() {
        return (PageViewModel)this.pageViewModel.getValue();
    }

    public final AudioPlayer getEditTimeViewModel() {
        return (AudioPlayer)this.editTimeViewModel.getValue();
    }

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent, and its root is cast to ConstraintLayout when
        // the binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_edit_time_text, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names the first missing view. For example, if tv_end_time is absent, the
        // message ends with its resource name.
        int id = R.id.btn_plus_left;
        FrameLayout btnPlusLeft = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_plus_left);
        if (btnPlusLeft != null) {
            id = R.id.btn_plus_right;
            FrameLayout btnPlusRight = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_plus_right);
            if (btnPlusRight != null) {
                id = R.id.btn_reduce_left;
                FrameLayout btnReduceLeft = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_reduce_left);
                if (btnReduceLeft != null) {
                    id = R.id.btn_reduce_right;
                    FrameLayout btnReduceRight = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_reduce_right);
                    if (btnReduceRight != null) {
                        id = R.id.btn_toggle_play;
                        FrameLayout btnTogglePlay = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_toggle_play);
                        if (btnTogglePlay != null) {
                            id = R.id.ln_custom;
                            // ln_custom must exist, but it is not kept in the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ln_custom) != null) {
                                id = R.id.sb_custom_time;
                                CustomTimeSeekbar sbCustomTime = (CustomTimeSeekbar) ViewBindings.findChildViewById(view, R.id.sb_custom_time);
                                if (sbCustomTime != null) {
                                    id = R.id.tv_end_time;
                                    TextView tvEndTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_end_time);
                                    if (tvEndTime != null) {
                                        id = R.id.tv_notice;
                                        // tv_notice is required in the same way, and it is also
                                        // left out of the binding.
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_notice) != null) {
                                            id = R.id.tv_start_time;
                                            TextView tvStartTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_start_time);
                                            if (tvStartTime != null) {
                                                id = R.id.tv_total_time;
                                                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_time);
                                                if (tvTotalTime != null) {
                                                    // This is reached only when all eleven lookups
                                                    // succeed. The binding gets the root and nine of the
                                                    // views.
                                                    return new ExportBinding((ConstraintLayout) view, btnPlusLeft, btnPlusRight,
                                                            btnReduceLeft, btnReduceRight, btnTogglePlay, sbCustomTime,
                                                            tvEndTime, tvStartTime, tvTotalTime);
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
        // The view's Resources turn the failing id into a resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This must run after the binding exists, since every step goes through getBinding().
     */
    @Override
    public void setupListeners() {
        ((ExportBinding)this.getBinding()).sbCustomTime.setCustomTimeListener(new StickerListener() {

            @Override
            public void onSelect(int time) {
                // Moves playback to the time picked on the seekbar and leaves the range unchanged.
                EditTimeTextFragment.this.getEditTimeViewModel().seekTo(time);
            }

            @Override
            public void onEdit(int time) {
                AudioPlayer viewModel = EditTimeTextFragment.this.getEditTimeViewModel();
                // The new end is stored before the range is read back, so end equals time here.
                viewModel.duration.setValue(time);
                Integer end = viewModel.duration.getValue();
                Intrinsics.checkNotNull(end);
                int endInMs = ((Number)end).intValue();
                Integer start = viewModel.position.getValue();
                Intrinsics.checkNotNull(start);
                int startInMs = ((Number)start).intValue();
                // When the range is longer than 3 s, the playhead moves near the new end. For
                // start 1000 and end 10000, 9000 > 3000, so playback seeks to 7000. A range of
                // 3000 or less leaves the playhead where it is.
                if(endInMs - startInMs > 3000) {
                    viewModel.seekTo(time - 3000);
                }

                // If the duration observer is active it has already pushed these values, and
                // pushing again writes the same numbers.
                EditTimeTextFragment.pushTimesToModel(EditTimeTextFragment.this);
            }

            @Override
            public void onRemove(int time) {
                AudioPlayer viewModel = EditTimeTextFragment.this.getEditTimeViewModel();
                // Sets the new start, then moves the playhead to it.
                viewModel.position.setValue(time);
                viewModel.seekTo(time);
                EditTimeTextFragment.pushTimesToModel(EditTimeTextFragment.this);
            }

            // Visibility changes of the seekbar need no action here.
            @Override
            public void onVisibilityChanged(boolean isEditTime) {
            }
        });

        ((ExportBinding)this.getBinding()).btnPlusLeft.setOnClickListener(new ActionClickListener3(7, this));
        ((ExportBinding)this.getBinding()).btnReduceLeft.setOnClickListener(new ViewClickListener(7, this));
        ((ExportBinding)this.getBinding()).btnPlusRight.setOnClickListener(new ActionClickListener4(5, this));
        ((ExportBinding)this.getBinding()).btnReduceRight.setOnClickListener(new MainClickListener(4, this));
        ((ExportBinding)this.getBinding()).btnTogglePlay.setOnClickListener(new MiscClickListener(5, this));

        ((ExportBinding)this.getBinding()).btnPlusLeft.setOnTouchListener(this);
        ((ExportBinding)this.getBinding()).btnPlusRight.setOnTouchListener(this);
        ((ExportBinding)this.getBinding()).btnReduceRight.setOnTouchListener(this);
        ((ExportBinding)this.getBinding()).btnReduceLeft.setOnTouchListener(this);

        ((ExportBinding)this.getBinding()).btnPlusLeft.setOnLongClickListener(this);
        ((ExportBinding)this.getBinding()).btnPlusRight.setOnLongClickListener(this);
        ((ExportBinding)this.getBinding()).btnReduceRight.setOnLongClickListener(this);
        ((ExportBinding)this.getBinding()).btnReduceLeft.setOnLongClickListener(this);
    }

    /**
     * This does nothing unless PageViewModel has a media source. Without one, no media is loaded
     * and no observer is registered.
     */
    @Override
    public void setupObservers() {
        Object mediaSource = this.getPageViewModel().mediaSource;
        if (mediaSource != null) {
            AudioPlayer audioPlayer = this.getEditTimeViewModel();
            Sticker sticker = this.getPageViewModel().sticker;
            PageViewModel model = this.getPageViewModel();
            audioPlayer.mediaSource = mediaSource;
            // maxDuration sets the seekbar maximum and, for non-text stickers, the default end.
            int maxMediaDuration = model.maxDuration;
            Uri uri;
            int duration;
            // Audio and VideoEditInfo both use maxDuration as the full length. Any other source
            // type gets a null uri and a length of 0.
            if (mediaSource instanceof Audio) {
                uri = ((Audio)mediaSource).uri;
                duration = maxMediaDuration;
            } else if (mediaSource instanceof VideoEditInfo) {
                VideoEditInfo editInfo = (VideoEditInfo)mediaSource;
                uri = editInfo.video.uri;
                // The list may be null, and then the mixer items are skipped. Each item is added
                // through duplicate(), so the items in editInfo.audioMixerItems are not themselves
                // added.
                ArrayList<AudioMixerItem> items = audioPlayer.listeners;
                Iterator<AudioMixerItem> itemIterator = editInfo.audioMixerItems.iterator();

                while (itemIterator.hasNext()) {
                    AudioMixerItem item = itemIterator.next();
                    if (items != null) {
                        items.add(item.duplicate());
                    }
                }

                if (items != null) {
                    // Removing through the iterator rather than the list avoids a
                    // ConcurrentModificationException while filtering.
                    Iterator<AudioMixerItem> audioIterator = items.iterator();
                    Intrinsics.checkNotNullExpressionValue(audioIterator, "it.iterator()");

                    while (audioIterator.hasNext()) {
                        AudioMixerItem audio = audioIterator.next();
                        Intrinsics.checkNotNullExpressionValue(audio, "audioIterator.next()");
                        // Drops the copies that are not usable
                        if (!audio.prepare()) {
                            audioIterator.remove();
                        }
                    }
                }

                duration = maxMediaDuration;
            } else {
                uri = null;
                duration = 0;
            }

            // A text sticker keeps its own time range
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker)sticker;
                audioPlayer.position.setValue(textSticker.getStartTime());
                audioPlayer.duration.setValue(textSticker.getEndTime());
            } else {
                // Other stickers start with the whole media selected. For Audio and VideoEditInfo
                // this is 0 to maxDuration, which is exactly the full-range case in
                // pushTimesToModel.
                audioPlayer.position.setValue(0);
                audioPlayer.duration.setValue(duration);
            }
            // buffered drives the seekbar maximum through SeekbarMaxObserver.
            audioPlayer.buffered.setValue(maxMediaDuration);
            // playRequest acts only as a trigger. RangeObserver ignores the value and copies the
            // current start and end onto the seekbar handles.
            audioPlayer.playRequest.setValue(Boolean.TRUE);
            if (mediaSource instanceof VideoEditInfo) {
                // Volume is stored as a percentage and scaled to the player's 0..1 range, so 80
                // gives 0.8f.
                float volume = (float)((double)((VideoEditInfo)mediaSource).video.volume / (double)100.0F);
                ExoPlayer exoPlayer = audioPlayer.exoPlayer;
                exoPlayer.setVolume(volume);
                if (uri != null) {
                    MediaItem.Builder builder = new MediaItem.Builder();
                    builder.setUri(uri);
                    // Replaces whatever the player held with just this video and prepares it. With
                    // a null uri, only the volume changes.
                    exoPlayer.setMediaItems(Collections.singletonList(builder.build()));
                    exoPlayer.prepare();
                }
            } else {
                // Non-video sources play through the Android MediaPlayer, whose prepare() here
                // blocks until the source is ready.
                MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;

                // prepare() runs even when no data source was set. Any failure is printed and
                // disables the play toggle, and if it happens before setOnCompletionListener, no
                // completion listener is attached.
                try {
                    if (uri != null) {
                        mediaPlayer.setDataSource(App.Companion.getAppContext(), uri);
                    }

                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(new CompletionListener(audioPlayer));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ((ExportBinding)this.getBinding()).btnTogglePlay.setEnabled(false);
                }
            }

            // Each observer class is a Kotlin Function1 wrapped by LambdaObserver. This one sets
            // the seekbar maximum from buffered.
            final class SeekbarMaxObserver extends Lambda implements Function1 {
                SeekbarMaxObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    ((ExportBinding)EditTimeTextFragment.this.getBinding()).sbCustomTime.setMaxProgress((Integer)value);
                    return Unit.INSTANCE;
                }
            }

            final class PositionObserver extends Lambda implements Function1 {
                PositionObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    // Shows the total in whole seconds, truncated, so a selected duration of 4500
                    // ms shows 4. It then shows the formatted start and pushes the range to
                    // PageViewModel.
                    EditTimeTextFragment fragment = EditTimeTextFragment.this;
                    ((ExportBinding)fragment.getBinding()).tvTotalTime.setText(String.valueOf(fragment.getEditTimeViewModel().getSelectedDuration() / 1000));
                    TextView startText = ((ExportBinding)fragment.getBinding()).tvStartTime;
                    Integer start = fragment.getEditTimeViewModel().position.getValue();
                    Intrinsics.checkNotNull(start);
                    startText.setText(TimeFormatter.formatTime(((Number)start).intValue()));
                    EditTimeTextFragment.pushTimesToModel(fragment);
                    return Unit.INSTANCE;
                }
            }

            final class DurationObserver extends Lambda implements Function1 {
                DurationObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    // Works like PositionObserver, but updates the end label from duration.
                    EditTimeTextFragment fragment = EditTimeTextFragment.this;
                    ((ExportBinding)fragment.getBinding()).tvTotalTime.setText(String.valueOf(fragment.getEditTimeViewModel().getSelectedDuration() / 1000));
                    TextView endText = ((ExportBinding)fragment.getBinding()).tvEndTime;
                    Integer end = fragment.getEditTimeViewModel().duration.getValue();
                    Intrinsics.checkNotNull(end);
                    endText.setText(TimeFormatter.formatTime(((Number)end).intValue()));
                    EditTimeTextFragment.pushTimesToModel(fragment);
                    return Unit.INSTANCE;
                }
            }

            final class PlayingObserver extends Lambda implements Function1 {
                PlayingObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    // The toggle's selected state mirrors whether the player is playing.
                    Boolean playing = (Boolean)value;
                    View togglePlay = ((ExportBinding)EditTimeTextFragment.this.getBinding()).btnTogglePlay;
                    togglePlay.setSelected(playing);
                    return Unit.INSTANCE;
                }
            }

            // Passes the player's current position to the seekbar as its current progress.
            final class CurrentPositionObserver extends Lambda implements Function1 {
                CurrentPositionObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    ((ExportBinding)EditTimeTextFragment.this.getBinding()).sbCustomTime.setCurrentProgress((Integer)value);
                    return Unit.INSTANCE;
                }
            }

            final class RangeObserver extends Lambda implements Function1 {
                RangeObserver() {
                    super(1);
                }

                /**
                 * Start and end are read from the view model rather than from value, so any change
                 * to playRequest resyncs both handles.
                 */
                @Override
                public final Object invoke(Object value) {
                    EditTimeTextFragment fragment = EditTimeTextFragment.this;
                    CustomTimeSeekbar startSeekbar = ((ExportBinding)fragment.getBinding()).sbCustomTime;
                    Integer start = fragment.getEditTimeViewModel().position.getValue();
                    Intrinsics.checkNotNull(start);
                    startSeekbar.setStartTime(((Number)start).intValue());
                    CustomTimeSeekbar endSeekbar = ((ExportBinding)fragment.getBinding()).sbCustomTime;
                    Integer end = fragment.getEditTimeViewModel().duration.getValue();
                    Intrinsics.checkNotNull(end);
                    endSeekbar.setEndTime(((Number)end).intValue());
                    return Unit.INSTANCE;
                }
            }

            // These observers are added after the values above are set. LiveData delivers the
            // latest value once the fragment is active, so each observer still sees the seeded
            // values.
            LiveData liveData = this.getEditTimeViewModel().buffered;
            liveData.observe(this, new LambdaObserver((Function1)new SeekbarMaxObserver()));
            liveData = this.getEditTimeViewModel().position;
            liveData.observe(this, new LambdaObserver((Function1)new PositionObserver()));
            liveData = this.getEditTimeViewModel().duration;
            liveData.observe(this, new LambdaObserver((Function1)new DurationObserver()));
            liveData = this.getEditTimeViewModel().playing;
            liveData.observe(this, new LambdaObserver((Function1)new PlayingObserver()));
            liveData = this.getEditTimeViewModel().currentPosition;
            liveData.observe(this, new LambdaObserver((Function1)new CurrentPositionObserver()));
            audioPlayer = this.getEditTimeViewModel();
            // This observer is registered last, and its first delivery places the handles at the
            // seeded start and end.
            audioPlayer.playRequest.observe(this, new LambdaObserver((Function1)new RangeObserver()));
        }
    }

    /**
     * This method is static so the anonymous listener and the local observer classes can call it
     * with the fragment. isFullRange is true only when start is exactly 0 and end equals
     * maxDuration. With maxDuration 30000, the range 0..30000 is full, while 0..29000 and
     * 1000..30000 are not.
     */
    public static final void pushTimesToModel(EditTimeTextFragment fragment) {
        Integer start = fragment.getEditTimeViewModel().position.getValue();
        boolean fullRange;
        if (start != null && start.intValue() == 0) {
            Integer end = fragment.getEditTimeViewModel().duration.getValue();
            PageViewModel pageModel = fragment.getPageViewModel();
            if (end != null && end.intValue() == pageModel.maxDuration) {
                fullRange = true;
            } else {
                fullRange = false;
            }
        } else {
            fullRange = false;
        }

        // Both values must be non-null here. The null checks above only make fullRange false, and
        // checkNotNull still throws on a null.
        PageViewModel model = fragment.getPageViewModel();
        Integer startValue = fragment.getEditTimeViewModel().position.getValue();
        Intrinsics.checkNotNull(startValue);
        int startInMs = ((Number)startValue).intValue();
        Integer endValue = fragment.getEditTimeViewModel().duration.getValue();
        Intrinsics.checkNotNull(endValue);
        int endInMs = ((Number)endValue).intValue();
        // All three fields are written together, so PageViewModel never holds a range from two
        // different updates.
        model.isFullRange = fullRange;
        model.startTime = startInMs;
        model.endTime = endInMs;
    }

    // Lifecycle callback of the base fragment; stops playback
    @Override
    public void onPause() {
        super.onPause();
        this.getEditTimeViewModel().pause();
    }

    /**
     * Only the four step buttons start repetition. repeating is set before posting so the runnable
     * reposts itself, and the zero delay gives one step at once. Returning true consumes the long
     * press, so Android does not also deliver a click when the finger lifts.
     */
    @Override
    public boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((ExportBinding)this.getBinding()).btnPlusRight)) {
            this.getEditTimeViewModel().repeating = true;
            this.currentView = ((ExportBinding)this.getBinding()).btnPlusRight;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ExportBinding)this.getBinding()).btnPlusLeft)) {
            this.getEditTimeViewModel().repeating = true;
            this.currentView = ((ExportBinding)this.getBinding()).btnPlusLeft;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ExportBinding)this.getBinding()).btnReduceRight)) {
            this.getEditTimeViewModel().repeating = true;
            this.currentView = ((ExportBinding)this.getBinding()).btnReduceRight;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        } else if (Intrinsics.areEqual(v, ((ExportBinding)this.getBinding()).btnReduceLeft)) {
            this.getEditTimeViewModel().repeating = true;
            this.currentView = ((ExportBinding)this.getBinding()).btnReduceLeft;
            this.handler.postDelayed(this.repeatRunnable, 0L);
        }

        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // ACTION_UP or ACTION_CANCEL ends the repeated stepping
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Copies the handle times that the repeated steps moved back into the view model.
            // These setters fire the position and duration observers, which update the labels and
            // PageViewModel.
            this.getEditTimeViewModel().position.setValue(((ExportBinding)this.getBinding()).sbCustomTime.getStartTime());
            this.getEditTimeViewModel().duration.setValue(((ExportBinding)this.getBinding()).sbCustomTime.getEndTime());
            // Clearing repeating stops the runnable from reposting, and
            // removeCallbacksAndMessages(null) drops any pass that is still queued.
            this.getEditTimeViewModel().repeating = false;
            this.handler.removeCallbacksAndMessages((Object)null);
        }

        // Returning false lets the button keep processing the event, so its click and long-click
        // listeners still fire.
        return false;
    }

    /**
     * Neither view model is created until first access. LazyThreadSafetyMode.NONE does no locking,
     * so access them from the main thread only.
     */
    public EditTimeTextFragment() {
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new OwnerProvider(this)));
        // PageViewModel's store, creation extras and factory all come from the owner that
        // OwnerProvider supplies for this fragment.
        this.pageViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PageViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        Lazy editOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner)this);
        // AudioPlayer's store is this fragment's own, so it lives and is cleared with this
        // fragment.
        this.editTimeViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioPlayer.class), () -> ((ViewModelStoreOwner) editOwnerLazy.getValue()).getViewModelStore(), () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) editOwnerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Falls back to empty creation extras when the owner provides none.
            return extras != null ? extras : CreationExtras.Empty.INSTANCE;
        }, () -> {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) editOwnerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // Falls back to this fragment's default factory when the owner provides none.
            return factory != null ? factory : this.getDefaultViewModelProviderFactory();
        });
        // Binding the handler to the main looper makes the runnable change views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Repeats the step of the long-pressed button every 100 ms while it is held
        this.repeatRunnable = new Runnable() {
            @Override
            public final void run() {
                EditTimeTextFragment fragment = EditTimeTextFragment.this;
                FrameLayout view = fragment.currentView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentView");
                    throw null;
                }
                // The step is chosen by comparing against the binding's buttons. A view that
                // matches none of them gets no step but still reposts while repeating is set.
                if (Intrinsics.areEqual(view, ((ExportBinding)fragment.getBinding()).btnPlusLeft)) {
                    ((ExportBinding)fragment.getBinding()).sbCustomTime.plusLeft();
                } else if (Intrinsics.areEqual(view, ((ExportBinding)fragment.getBinding()).btnPlusRight)) {
                    ((ExportBinding)fragment.getBinding()).sbCustomTime.plusRight();
                } else if (Intrinsics.areEqual(view, ((ExportBinding)fragment.getBinding()).btnReduceLeft)) {
                    ((ExportBinding)fragment.getBinding()).sbCustomTime.reduceLeft();
                } else if (Intrinsics.areEqual(view, ((ExportBinding)fragment.getBinding()).btnReduceRight)) {
                    ((ExportBinding)fragment.getBinding()).sbCustomTime.reduceRight();
                }
                if (fragment.getEditTimeViewModel().repeating) {
                    fragment.handler.postDelayed(this, 100L);
                }
            }
        };
    }
}
