/*
 * Shows an exported audio file with a small player: it inflates and checks the layout, fills in
 * the name, save path and duration, wires the close, home, play toggle, share buttons and seek
 * bar, and keeps the seek bar, elapsed time and toggle in step with the player. The view model
 * owns the player and the audio and is created lazily on the first getViewModel call. Player
 * position and state come back through LiveData observers, while user seeks go straight to the
 * player. Each hook casts getBinding to ExportedAudioBinding, the type createBinding builds.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import runtime.ArrayUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.albetia.ui.ButtonClickListener;
import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.binding.ExportedAudioBinding;
import app.click.ActionClickListener2;
import app.click.MultiClickListener;
import clicks.ClickHandler;
import app.ui.events.ClickDispatcher;
import app.export.audio.ExportedAudioBaseActivity;
import app.media.model.Audio;
import media.player.PlayerState;

import com.supereffect.musictovideo.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExportedAudioActivity extends ExportedAudioBaseActivity {

    /**
     * Builds the view model on the first getValue and then returns the same instance, keeping it
     * in this activity's view-model store so it survives configuration changes.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Position shown as the start time before any position update arrives from the player.
     */
    public static final int INITIAL_POSITION = 0;
    public static final int NO_RESULT = 0;

    /**
     * Only the delegate is built here; passing provider functions instead of their values defers
     * the calls to getViewModelStore and the factory and extras getters until first use, after the
     * activity is attached.
     */
    public ExportedAudioActivity() {
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(ExportedAudioViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProducer,
                new CreationExtrasProvider(this)
        );
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so this view becomes the binding's root and is later cast to
        // NestedScrollView.
        View root = getLayoutInflater().inflate(R.layout.activity_exported_audio, null, false);
        // Every required view is looked up; the first one missing from the layout is reported by name
        int id;
        // Each failed lookup breaks out of this block with id still holding the view just
        // searched, so the code after the block names exactly the first missing view.
        missingId:
        {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_fb;
            LinearLayout btnFb = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnFb == null) {
                break missingId;
            }
            id = R.id.btn_home;
            FrameLayout btnHome = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.btn_ins;
            LinearLayout btnIns = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnIns == null) {
                break missingId;
            }
            id = R.id.btn_more;
            LinearLayout btnMore = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnMore == null) {
                break missingId;
            }
            id = R.id.btn_toggle;
            FrameLayout btnToggle = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnToggle == null) {
                break missingId;
            }
            id = R.id.btn_twitter;
            LinearLayout btnTwitter = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnTwitter == null) {
                break missingId;
            }
            id = R.id.btn_youtube;
            LinearLayout btnYoutube = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (btnYoutube == null) {
                break missingId;
            }
            id = R.id.frameLayout3;
            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameLayout3 == null) {
                break missingId;
            }
            id = R.id.layout_control_play;
            ConstraintLayout layoutControlPlay = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (layoutControlPlay == null) {
                break missingId;
            }
            id = R.id.layout_header;
            FrameLayout layoutHeader = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.layoutNativeAds;
            FrameLayout layoutNativeAds = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (layoutNativeAds == null) {
                break missingId;
            }
            id = R.id.layout_share;
            LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (layoutShare == null) {
                break missingId;
            }
            id = R.id.sb_play;
            SeekBar sbPlay = (SeekBar) ViewBindings.findChildViewById(root, id);
            if (sbPlay == null) {
                break missingId;
            }
            id = R.id.tv_audio_name;
            TextView tvAudioName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvAudioName == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_save_path;
            TextView tvSavePath = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSavePath == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvStartTime == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; returning here skips the throw below.
            return new ExportedAudioBinding((NestedScrollView) root, btnClose, btnFb, btnHome, btnIns,
                    btnMore, btnToggle, btnTwitter, btnYoutube, frameLayout3, layoutHeader,
                    layoutNativeAds, sbPlay, tvAudioName, tvEndTime, tvSavePath, tvStartTime);
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call triggers view-model construction, which loads the audio and starts playback.
     */
    public final ExportedAudioViewModel getViewModel() {
        return (ExportedAudioViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onInitialize(Bundle savedInstanceState) {
        Audio audioData = getViewModel().audioItem;
        // The view model rejects a null audio, so these fields are filled whenever construction
        // succeeded; the seek bar spans 0 to the duration, and its progress is set from player
        // positions and fed back to seekTo, so all three share the duration's units.
        if (audioData != null) {
            ((ExportedAudioBinding) getBinding()).sbPlay.setMax(getViewModel().audioItem.duration);
            ((ExportedAudioBinding) getBinding()).tvAudioName.setText(audioData.name);
            ((ExportedAudioBinding) getBinding()).tvSavePath.setText(getString(R.string.save_to, audioData.url));
            ((ExportedAudioBinding) getBinding()).tvEndTime.setText(ArrayUtils.formatTime(audioData.duration));
            ((ExportedAudioBinding) getBinding()).tvStartTime.setText(ArrayUtils.formatTime(INITIAL_POSITION));
        }
    }

    /**
     * Wires the buttons and the seek bar; each click listener is built with an int and this
     * activity, so it can call back into the activity when clicked.
     */
    @Override
    public final void onLoadData() {
        ((ExportedAudioBinding) getBinding()).btnClose.setOnClickListener(
                new ClickDispatcher(2, this)
        );
        ((ExportedAudioBinding) getBinding()).btnHome.setOnClickListener(
                new ActionClickListener(1, this)
        );
        ((ExportedAudioBinding) getBinding()).btnToggle.setOnClickListener(
                new ClickActions(1, this)
        );
        ((ExportedAudioBinding) getBinding()).sbPlay.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek the player; the position observer's setProgress
                        // calls also arrive here with fromUser false, and skipping them stops
                        // every position update from seeking the player back to where it already
                        // is.
                        if (fromUser) {
                            getViewModel().player.seekTo(progress);
                        }
                    }

                    @Override
                    public final void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public final void onStopTrackingTouch(SeekBar seekBar) {
                    }
                }
        );
        ((ExportedAudioBinding) getBinding()).btnFb.setOnClickListener(
                new MultiClickListener(2, this)
        );
        ((ExportedAudioBinding) getBinding()).btnIns.setOnClickListener(
                new app.click.ActionClickListener(2, this)
        );
        ((ExportedAudioBinding) getBinding()).btnTwitter.setOnClickListener(
                new ClickHandler(1, this)
        );
        ((ExportedAudioBinding) getBinding()).btnYoutube.setOnClickListener(
                new ActionClickListener2(1, this)
        );
        ((ExportedAudioBinding) getBinding()).btnMore.setOnClickListener(
                new ButtonClickListener(1, this)
        );
    }

    /**
     * Both observers are bound to this activity's lifecycle, so LiveData delivers values only
     * while it is at least started and removes the observers when it is destroyed.
     */
    @Override
    public final void onSetupViews() {
        LiveData positionLive = getViewModel().player.positionLive;
        final class PositionFunction extends Lambda implements Function1 {
            PositionFunction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The Long position is narrowed with intValue for the seek bar and the time text;
                // for example a position of 65000 sets progress 65000 and shows formatTime(65000)
                // as the start time.
                Long position = (Long) o;
                ((ExportedAudioBinding) getBinding()).sbPlay.setProgress(position.intValue());
                ((ExportedAudioBinding) getBinding()).tvStartTime.setText(ArrayUtils.formatTime(position.intValue()));
                return Unit.INSTANCE;
            }
        }
        // FunctionObserver adapts the Kotlin function to LiveData's Observer interface.
        positionLive.observe(this, new FunctionObserver(new PositionFunction()));

        LiveData stateLive = getViewModel().player.stateLive;
        final class StateFunction extends Lambda implements Function1 {
            StateFunction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PlayerState state = (PlayerState) o;
                // The toggle button is selected in one player state and cleared in another
                if (state != null) {
                    // Dispatch is by enum ordinal: ordinal 1 selects the toggle, ordinal 2 clears
                    // it, and any other state or a null leaves the button as it was.
                    switch (state.ordinal()) {
                        case 1:
                            ((ExportedAudioBinding) getBinding()).btnToggle.setSelected(true);
                            return Unit.INSTANCE;
                        case 2:
                            ((ExportedAudioBinding) getBinding()).btnToggle.setSelected(false);
                            return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        stateLive.observe(this, new FunctionObserver(new StateFunction()));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The view model and its player outlive the activity across configuration changes, so
        // playback is only paused here; the player is released when the view model is cleared.
        getViewModel().player.pause();
    }
}
