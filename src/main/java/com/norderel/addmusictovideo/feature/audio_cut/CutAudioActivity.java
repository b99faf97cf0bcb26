/*
 * Lets the user trim one audio file with the start and end handles of a waveform seek bar, preview
 * the range with effects or fades, and export it. Playback switches between the ExoPlayer wrapper
 * for the plain file and an inherited effect player used while the view model's flagSecond is set;
 * flagLiveData mirrors the play state on the toggle button. Handle progress counts tenths of a
 * second and player positions count milliseconds, hence the factors of 100 and 10. startSeedTimer
 * starts the flow, binding the audio directly or after a convert dialog.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.ButtonClickListener;
import app.albetia.ui.CutAudioLongClickListener;
import app.albetia.ui.HiltBaseActivity;
import app.albetia.ui.LaunchExportLambda;
import app.albetia.ui.MainClickListener;
import app.albetia.ui.SecondaryClickListener;
import app.albetia.ui.SeekProgressRunnable;
import app.albetia.ui.SeekRepeatRunnable;
import app.albetia.ui.ShareClickListener;
import app.audiomodel.AudioHolder;
import app.audiotag.QualityDialogFragment;
import app.binding.CutAudioBinding;
import com.norderel.addmusictovideo.databinding.FragmentFadeBinding;
import app.binding.LoadingLayoutBinding;
import app.effects.EffectPreset;
import app.jallanix.FadeFragment;
import timber.log.Timber;
import app.media.AppUtils;
import app.media.model.Audio;
import app.media.model.CutAudioInfo;
import app.player.BindingFragment;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.ui.clicks.ViewClickListener;
import runtime.ArrayUtils;
import androidx.core.os.BundleKt;
import util.FileNames;
import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwnerKt;
import dormetix.CutterSeekListener;
import convertdialog.ConvertDialog;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CutAudioActivity extends HiltBaseActivity implements CutterSeekListener, QualityDialogFragment.QualitySelectionListener, ConvertDialog.ConvertResultListener {

    /**
     * Must be assigned before any playback call; getExoPlayerWrapper throws while it is still
     * null.
     */
    public ExoPlayerWrapper exoPlayerWrapper;
    /**
     * Fixed at true and reported by usesEventBus.
     */
    public final boolean enabled;
    public static final int NO_POSITION = 0;
    public SharedPref sharedPref;
    /**
     * Holds CutAudioViewModel lazily; read it through getViewModel rather than directly.
     */
    public final ViewModelLazy viewModel;
    public final View.OnTouchListener touchListener;

    public CutAudioActivity() {
        enabled = true;
        // ViewModelLazy asks the three providers for the store, factory and creation extras only
        // when getValue is first called, so building it in the constructor is allowed even though
        // the activity is not yet fully created.
        viewModel = new ViewModelLazy<CutAudioViewModel>(
                Reflection.getOrCreateKotlinClass(CutAudioViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this)
        );

        // Releasing a held step button stops its auto-repeat.
        touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Any auto-repeat started by a long press checks flag2 and
                // ends once it is cleared here.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    CutAudioActivity firstStartSettings = CutAudioActivity.this;
                    if (firstStartSettings.getViewModel().flag2) {
                        firstStartSettings.getViewModel().flag2 = false;
                    }
                }
                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners set in onPostCreate on the same buttons still run.
                return false;
            }
        };
    }

    /**
     * Called with the chosen export quality; the info object is filled from the view model's
     * current selection and stored there before the export step starts.
     */
    @Override
    public void onQualitySelected(CutAudioInfo audioInfo) {
        // The same info object becomes the view model's cutAudioInfo first and is then filled in
        // place, so the coroutine below reads the filled values.
        CutAudioViewModel cutAudioViewModel = getViewModel();
        cutAudioViewModel.cutAudioInfo = audioInfo;
        audioInfo.fadeIn = cutAudioViewModel.minValue;
        audioInfo.fadeOut = cutAudioViewModel.maxValue;
        Audio audio = cutAudioViewModel.audioFile;
        audioInfo.audio = audio;
        audioInfo.startTime = cutAudioViewModel.startTime;
        audioInfo.endTime = cutAudioViewModel.endTime;
        // The export keeps the source file's extension; ".mp3" is used only when no audio file is
        // loaded.
        audioInfo.extensionExport = audio != null ? FileNames.getExtension(audio.url) : ".mp3";
        // The export step runs as a coroutine on the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed before it runs.
        final class SaveAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public SaveAudioCoroutine(Continuation<? super SaveAudioCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SaveAudioCoroutine((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((SaveAudioCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                CutAudioActivity cutAudioActivity = CutAudioActivity.this;
                // State is read again from the view model when the coroutine runs; without a
                // loaded audio file or stored info nothing happens.
                Audio audioFile = cutAudioActivity.getViewModel().audioFile;
                if (audioFile != null) {
                    CutAudioInfo savedInfo = cutAudioActivity.getViewModel().cutAudioInfo;
                    if (savedInfo != null) {
                        // With an effect applied, export goes through runTask, so the effect
                        // player is stopped before LaunchExportLambda runs; in plain mode
                        // ExportCutAudioActivity is opened directly.
                        if (cutAudioActivity.getViewModel().flagSecond) {
                            cutAudioActivity.runTask(new LaunchExportLambda(cutAudioActivity, audioFile, savedInfo));
                        } else {
                            CutAudioInfo cutAudioInfo = cutAudioActivity.getViewModel().cutAudioInfo;
                            if (cutAudioInfo != null) {
                                Timber.d("cutAudioInfo: " + cutAudioInfo);
                                Integer mode = cutAudioActivity.getViewModel().mode;
                                // mode must already be set on the view model; a null value throws
                                // here and no export screen opens.
                                Intrinsics.checkNotNull(mode);
                                int code = mode;
                                // The export screen receives the info under "audio_info" and the
                                // mode under "mode".
                                Intent intent = new Intent(cutAudioActivity, ExportCutAudioActivity.class);
                                intent.putExtra("audio_info", cutAudioInfo);
                                intent.putExtra("mode", code);
                                cutAudioActivity.startActivity(intent);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Launched with no extra context and default start, so it is dispatched right away on the
        // lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAudioCoroutine(null));
    }

    /**
     * Pauses whichever player is active for the current mode, then reports not-playing so the
     * observer from setupViews clears the toggle button's selected state.
     */
    public final void pausePlayback() {
        if (getViewModel().flagSecond) {
            stopEffectPlayer();
        } else {
            getExoPlayerWrapper().pause();
        }

        Log.d("fdsfsdfs", "set from pause");
        // setValue must be called on the main thread, so pausePlayback may only be called from
        // there.
        getViewModel().flagLiveData.setValue(Boolean.FALSE);
    }


    /**
     * Step action that pulls the end handle one unit (100 ms) earlier. A selection of 10 units
     * (one second) or less is the minimum: a toast is shown and flag2 is cleared, which ends any
     * auto-repeat. For example start 20 and end 35 leave a gap of 15, so end becomes 34; start 20
     * and end 30 only show the toast.
     */
    public final void shrinkEndHandle() {
        int startProgress = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();
        if (((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() - startProgress <= 10) {
            Toast.makeText(this, getString(com.supereffect.musictovideo.videoeditor.R.string.minimum_audio), Toast.LENGTH_SHORT).show();
            getViewModel().flag2 = false;
        } else {
            DormeTixSeekBar seekBar = ((CutAudioBinding) getBinding()).dormeTixSeekBar;
            if (seekBar.endProgress > seekBar.startProgress + 10) {
                --seekBar.endProgress;
                // The progress field is written directly, so the bar is redrawn here to show the
                // moved handle.
                seekBar.invalidate();
            }

        }
    }

    /**
     * Starts playback in the mode set by flagSecond so that only one player runs: in effect mode
     * ExoPlayer is paused and the effect player gets one of the view model's two stored settings,
     * endPosition when moveToEnd is true and startPosition otherwise; in plain mode ExoPlayer
     * plays and the effect player is stopped. The playback position is not changed here. Either
     * way flagLiveData becomes true, which selects the toggle button.
     */
    public final void playAudio(boolean moveToEnd) {
        Timber.d("play");
        if (getViewModel().flagSecond) {
            Log.d("fdsfsdfs", "set from play playlib");
            getExoPlayerWrapper().pause();
            setPlayerEffect(moveToEnd ? getViewModel().endPosition : getViewModel().startPosition);
            startEffectPlayer();
        } else {
            Log.d("fdsfsdfs", "set from play media");
            getExoPlayerWrapper().play();
            stopEffectPlayer();
        }
        getViewModel().flagLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Builds the view binding by hand. Each required view is looked up by id, and id always holds
     * the last id tried, so when a lookup returns null control drops out of the nested checks and
     * the exception names exactly the missing view.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_cut_audio, null, false);
        int id = R.id.audio_cutter_seek_bar;
        DormeTixSeekBar seekBar = (DormeTixSeekBar) AppUtils.findViewByIdRecursive(view, R.id.audio_cutter_seek_bar);
        if (seekBar != null) {
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_back);
            if (btnBack != null) {
                id = R.id.btn_effect;
                LinearLayout btnEffect = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_effect);
                if (btnEffect != null) {
                    id = R.id.btn_end_increase;
                    FrameLayout btnEndIncrease = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_end_increase);
                    if (btnEndIncrease != null) {
                        id = R.id.btn_end_reduced;
                        FrameLayout btnEndReduced = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_end_reduced);
                        if (btnEndReduced != null) {
                            id = R.id.btn_export;
                            TextView btnExport = (TextView) AppUtils.findViewByIdRecursive(view, R.id.btn_export);
                            if (btnExport != null) {
                                id = R.id.btn_fade;
                                LinearLayout btnFade = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_fade);
                                if (btnFade != null) {
                                    id = R.id.btn_start_increase;
                                    FrameLayout btnStartIncrease = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_start_increase);
                                    if (btnStartIncrease != null) {
                                        id = R.id.btn_start_reduced;
                                        FrameLayout btnStartReduced = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_start_reduced);
                                        if (btnStartReduced != null) {
                                            id = R.id.btn_toggle_play;
                                            ImageView btnTogglePlay = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.btn_toggle_play);
                                            if (btnTogglePlay != null) {
                                                id = R.id.btn_zoom_in;
                                                FrameLayout btnZoomIn = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_zoom_in);
                                                if (btnZoomIn != null) {
                                                    id = R.id.btn_zoom_out;
                                                    FrameLayout btnZoomOut = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_zoom_out);
                                                    if (btnZoomOut != null) {
                                                        id = R.id.fragment_content;
                                                        FrameLayout fragmentContent = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.fragment_content);
                                                        if (fragmentContent != null) {
                                                            id = R.id.iv_music;
                                                            // iv_music and layout_effect must be present, but
                                                            // neither is kept in the binding.
                                                            if ((ImageView) AppUtils.findViewByIdRecursive(view, R.id.iv_music) != null) {
                                                                id = R.id.layout_effect;
                                                                if ((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.layout_effect) != null) {
                                                                    id = R.id.layout_loading;
                                                                    View layoutLoading = AppUtils.findViewByIdRecursive(view, R.id.layout_loading);
                                                                    if (layoutLoading != null) {
                                                                        // The loading layout's root must be a FrameLayout;
                                                                        // it is wrapped in its own nested binding.
                                                                        LoadingLayoutBinding loadingLayoutBinding = new LoadingLayoutBinding((FrameLayout) layoutLoading);
                                                                        id = R.id.tv_effect_name;
                                                                        TextView tvEffectName = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_effect_name);
                                                                        if (tvEffectName != null) {
                                                                            id = R.id.tv_end_time;
                                                                            TextView tvEndTime = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_end_time);
                                                                            if (tvEndTime != null) {
                                                                                id = R.id.tv_music_duration;
                                                                                TextView tvMusicDuration = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_music_duration);
                                                                                if (tvMusicDuration != null) {
                                                                                    id = R.id.tv_music_name;
                                                                                    TextView tvMusicName = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_music_name);
                                                                                    if (tvMusicName != null) {
                                                                                        id = R.id.tv_start_time;
                                                                                        TextView tvStartTime = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_start_time);
                                                                                        if (tvStartTime != null) {
                                                                                            id = R.id.tv_total_duration;
                                                                                            TextView tvTotalDuration = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_total_duration);
                                                                                            if (tvTotalDuration != null) {
                                                                                                id = R.id.tv_wave;
                                                                                                TextView tvWave = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_wave);
                                                                                                if (tvWave != null) {
                                                                                                    // The inflated root itself must be a FrameLayout, or
                                                                                                    // this cast fails.
                                                                                                    return new CutAudioBinding(
                                                                                                            (FrameLayout) view,
                                                                                                            seekBar,
                                                                                                            btnBack,
                                                                                                            btnEffect,
                                                                                                            btnEndIncrease,
                                                                                                            btnEndReduced,
                                                                                                            btnExport,
                                                                                                            btnFade,
                                                                                                            btnStartIncrease,
                                                                                                            btnStartReduced,
                                                                                                            btnTogglePlay,
                                                                                                            btnZoomIn,
                                                                                                            btnZoomOut,
                                                                                                            fragmentContent,
                                                                                                            loadingLayoutBinding,
                                                                                                            tvEffectName,
                                                                                                            tvEndTime,
                                                                                                            tvMusicDuration,
                                                                                                            tvMusicName,
                                                                                                            tvStartTime,
                                                                                                            tvTotalDuration,
                                                                                                            tvWave
                                                                                                    );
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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Path of the audio being edited; an unset audioFile throws a NullPointerException here
     * instead of returning null.
     */
    @Override
    public final String getInputPath() {
        Audio audio = this.getViewModel().audioFile;
        Intrinsics.checkNotNull(audio);
        return audio.url;
    }


    /**
     * Hands current and total to SeekProgressRunnable through runOnUiThread, which runs it at once
     * when already on the UI thread and posts it there otherwise, so the caller's thread does not
     * matter.
     */
    @Override
    public final void getCurDurationImpl(int current, int total) {
        runOnUiThread(new SeekProgressRunnable(this, current, total));
    }

    /**
     * The first call creates or fetches the view model through ViewModelLazy; later calls return
     * that same instance.
     */
    public final CutAudioViewModel getViewModel() {
        return (CutAudioViewModel) this.viewModel.getValue();
    }

    /**
     * Fills the labels and seek bar for the given audio, makes this activity the seek bar's
     * listener, prepares both players and starts playback.
     */
    public final void bindAudio(Audio updateAudio) {
        ((CutAudioBinding) getBinding()).tvEffectName.setText(getString(getViewModel().startPosition.nameRes));
        ((CutAudioBinding) getBinding()).tvMusicName.setText(updateAudio.name);
        TextView durationView = ((CutAudioBinding) getBinding()).tvMusicDuration;
        // duration is in milliseconds; startSeedTimer divides the same value by 1000 to get
        // seconds.
        int duration = updateAudio.duration;
        durationView.setText(ArrayUtils.formatDuration(duration));
        ((CutAudioBinding) getBinding()).tvStartTime.setText(ArrayUtils.formatDuration(0));
        ((CutAudioBinding) getBinding()).tvEndTime.setText(ArrayUtils.formatDuration(duration));
        ((CutAudioBinding) getBinding()).tvTotalDuration.setText(ArrayUtils.formatDuration(duration));
        ((CutAudioBinding) getBinding()).dormeTixSeekBar.setDuration(duration);
        ((CutAudioBinding) getBinding()).dormeTixSeekBar.setCutterListener(this);
        // The effect player is prepared and given the start settings before playAudio, because in
        // effect mode playAudio starts that player right away.
        initEffectPlayer();
        setPlayerEffect(getViewModel().startPosition);
        getExoPlayerWrapper().setUrl(updateAudio.url);
        playAudio(false);
        // ArtworkLoader loads the waveform on the IO dispatcher so the load stays off the main
        // thread; the seek bar receives it later, once loading finishes.
        BuildersKt.launch(CoroutineScopeKt.plus(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtworkLoader(updateAudio, this, null));
    }

    @Override
    public final boolean usesEventBus() {
        // Always true, which keeps the onEditAlbeTia subscription active.
        return this.enabled;
    }

    /**
     * Long-press handler for a step button. flag2 is set before SeekRepeatRunnable is posted with
     * no delay, since the repeat runs only while flag2 stays true and the touch listener clears it
     * on release.
     */
    public final void startAutoRepeat(FrameLayout button) {
        getViewModel().flag2 = true;
        handler.postDelayed(new SeekRepeatRunnable(button, this), 0L);
    }

    /**
     * Shows a panel fragment over the cutter in fragmentContent. flagThird records that a panel is
     * open, and adding the transaction to the back stack lets onBackPressed close it with
     * popBackStack.
     */
    public final void showFragment(BindingFragment fragment, String tag) {
        getViewModel().flagThird = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(((CutAudioBinding) getBinding()).fragmentContent.getId(), fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Wires the buttons after creation. The four step buttons each get the shared touch listener,
     * a click listener and a long-click listener; the others get a click listener only.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onPostCreate() {
        ((CutAudioBinding) this.getBinding()).btnStartReduced.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) this.getBinding()).btnStartIncrease.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) this.getBinding()).btnEndReduced.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) this.getBinding()).btnEndIncrease.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) this.getBinding()).btnZoomOut.setOnClickListener(new ButtonClickListener(0, this));
        ((CutAudioBinding) this.getBinding()).btnZoomIn.setOnClickListener(new ActionClickListener(0, this));
        ((CutAudioBinding) this.getBinding()).btnStartReduced.setOnClickListener(new ShareClickListener(0, this));

        ((CutAudioBinding) this.getBinding()).btnStartReduced.setOnLongClickListener(new CutAudioLongClickListener(this));
        ((CutAudioBinding) this.getBinding()).btnStartIncrease.setOnClickListener(new ActionClickListener2(0, this));
        ((CutAudioBinding) this.getBinding()).btnStartIncrease.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                CutAudioActivity cutAudioActivity = CutAudioActivity.this;
                cutAudioActivity.startAutoRepeat(((CutAudioBinding) cutAudioActivity.getBinding()).btnStartIncrease);
                // Returning true consumes the long click, so the button's click listener does not
                // also fire when the press ends.
                return true;
            }
        });
        ((CutAudioBinding) this.getBinding()).btnEndReduced.setOnClickListener(new SecondaryClickListener(0, this));
        ((CutAudioBinding) this.getBinding()).btnEndReduced.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                CutAudioActivity firstStartSettings = CutAudioActivity.this;
                firstStartSettings.startAutoRepeat(((CutAudioBinding) firstStartSettings.getBinding()).btnEndReduced);
                return true;
            }
        });
        ((CutAudioBinding) this.getBinding()).btnEndIncrease.setOnClickListener(new ActionClickListener3(0, this));
        ((CutAudioBinding) this.getBinding()).btnEndIncrease.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                CutAudioActivity firstStartSettings = CutAudioActivity.this;
                firstStartSettings.startAutoRepeat(((CutAudioBinding) firstStartSettings.getBinding()).btnEndIncrease);
                return true;
            }
        });
        ((CutAudioBinding) this.getBinding()).btnFade.setOnClickListener(new ViewClickListener(1, this));
        ((CutAudioBinding) this.getBinding()).btnEffect.setOnClickListener(new ActionClickListener4(0, this));
        ((CutAudioBinding) this.getBinding()).btnTogglePlay.setOnClickListener(new MainClickListener(0, this));

        ((CutAudioBinding) this.getBinding()).btnExport.setOnClickListener(new app.click.ActionClickListener3(1, this));

        ((CutAudioBinding) this.getBinding()).btnBack.setOnClickListener(new app.click.SecondaryClickListener(1, this));
    }

    /**
     * Subscribes three observers with this activity as lifecycle owner, so they only receive
     * updates while the screen is started and are removed when it is destroyed.
     */
    @Override
    public final void setupViews() {
        LiveData positionLiveData = getExoPlayerWrapper().positionLive;

        // Keeps playback inside the selected range, jumping back to its start when it leaves it.
        final class PlaybackPositionObserver extends Lambda implements Function1 {
            public PlaybackPositionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Positions arrive as Long milliseconds and handle progress is scaled by 100 to
                // match. For example handles at 50 and 300 give 5000 to 30000 ms, so a position of
                // 31000 seeks back to 5000, while a position of 12000 only moves the marker.
                int currentTimeMs = (int) ((Long) o).longValue();
                CutAudioActivity cutAudioActivity = CutAudioActivity.this;
                int minMs = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.getStartProgress() * 100;
                int maxMs = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.getEndProgress() * 100;

                if (currentTimeMs < minMs) {
                    Timber.d("case 1");

                    cutAudioActivity.onSeed(minMs);
                    ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(minMs);
                    cutAudioActivity.getExoPlayerWrapper().seekTo(minMs);
                } else if (currentTimeMs > maxMs) {
                    Timber.d("case 2");

                    cutAudioActivity.onSeed(minMs);
                    ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(minMs);
                    cutAudioActivity.getExoPlayerWrapper().seekTo(minMs);
                } else {
                    // Inside the range only the marker follows the player; no seek is issued.
                    Timber.d("case 3");

                    cutAudioActivity.onSeed(currentTimeMs);
                    ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar.setProgress(currentTimeMs);
                }
                return Unit.INSTANCE;
            }
        }

        // LambdaObserver adapts each Kotlin lambda to the Observer interface that LiveData
        // expects.
        positionLiveData.observe(this, new LambdaObserver(new PlaybackPositionObserver()));

        LiveData stateLiveData = getExoPlayerWrapper().stateLive;


        // Clears the playing flag when ExoPlayer reports a pause, but only in plain mode: in
        // effect mode playAudio pauses ExoPlayer on purpose while the effect player plays, and
        // reacting to that pause would show the button as stopped.
        final class PlayerStateObserver extends Lambda implements Function1 {
            public PlayerStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                PlayerState state = (PlayerState) value;
                if (state == PlayerState.PAUSE && !CutAudioActivity.this.getViewModel().flagSecond) {
                    Log.d("fdsfsdfs", "set from exo state ");
                    CutAudioActivity.this.getViewModel().flagLiveData.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }

        stateLiveData.observe(this, new LambdaObserver(new PlayerStateObserver()));
        LiveData playingLiveData = getViewModel().flagLiveData;


        final class PlayingStateObserver extends Lambda implements Function1 {
            public PlayingStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object v) {
                Boolean playing = (Boolean) v;
                Log.d("fdsfsdfs", "observer: ");
                ImageView toggleButton = ((CutAudioBinding) CutAudioActivity.this.getBinding()).btnTogglePlay;
                // The toggle button's selected state is the visible play indicator; it follows
                // flagLiveData, which playAudio, pausePlayback and the state observer above set.
                toggleButton.setSelected(playing);
                return Unit.INSTANCE;
            }
        }

        playingLiveData.observe(this, new LambdaObserver(new PlayingStateObserver()));
    }

    /**
     * Only changes made by the user are handled. The stored times and fade limits are refreshed
     * first, then the player seeks to progress in milliseconds and playback resumes in the current
     * mode.
     */
    @Override
    public void onStartTouch(int progress, boolean fromUser) {
        if (fromUser) {
            syncFadeWithSelection();
            onSeed(progress);
            getExoPlayerWrapper().seekTo(progress);
            playAudio(false);
        }
    }

    /**
     * When the user lets go, the player seeks to progress if it lies within the selection, and to
     * the selection start otherwise; playback is not restarted. For example handles at 20 and 100
     * give 2000 to 10000 ms, so a release at 12000 seeks to 2000.
     */
    @Override
    public void onStopTouch(int progress, boolean fromUser) {
        if (fromUser) {
            int startBoundary = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress() * 100;
            int endBoundary = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() * 100;
            int targetSeekPosition = (progress >= startBoundary && progress <= endBoundary) ? progress : startBoundary;

            onSeed(targetSeekPosition);
            getExoPlayerWrapper().seekTo(targetSeekPosition);
        }
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        if (fromUser) {
            Timber.d("duration audio end: " + progress);
            // Preview the last three seconds before the end handle.
            int previewPosition = progress - 3000;
            syncFadeWithSelection();
            onSeed(previewPosition);
            getExoPlayerWrapper().seekTo(previewPosition);
            playAudio(false);
        }
    }

    /**
     * Copies the handle positions into the view model as seconds, keeps the limits of an open fade
     * panel inside the new selection length, then refreshes the time labels. Dividing by 10 turns
     * handle units into seconds, so start 25 and end 120 give 2.5 and 12.0.
     */
    public final void syncFadeWithSelection() {
        int startProgress = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();
        int endProgress = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress();
        Timber.d("startTime: " + startProgress);
        Timber.d("endTime: " + endProgress);
        getViewModel().startTime = startProgress / 10.0F;
        getViewModel().endTime = endProgress / 10.0F;
        // The fade panel is found by the tag "FadeFragment", so it is adjusted only when it was
        // added under that tag.
        FadeFragment fadeFragment = (FadeFragment) getSupportFragmentManager().findFragmentByTag("FadeFragment");
        if (fadeFragment != null) {
            float start = getViewModel().startTime;
            float duration = getViewModel().endTime - start;

            // When both fades still fit, only the upper bound maxFade changes to the new length.
            if (fadeFragment.getSettings().fadeIn + fadeFragment.getSettings().fadeOut <= duration) {
                fadeFragment.getSettings().maxFade = duration;
            } else {
                // Fades no longer fit: shrink them in proportion to the new selection length.
                if (fadeFragment.getSettings().fadeIn > 0.0F) {
                    // Each fade keeps its share of the old maxFade. With maxFade 10, fadeIn 3,
                    // fadeOut 5 and a new length of 6, the sum 8 no longer fits, so fadeIn becomes
                    // 3 / 10 * 6 = 1.8 and fadeOut 5 / 10 * 6 = 3.0. A fade is only lowered here,
                    // never raised.
                    float scaled = fadeFragment.getSettings().fadeIn / fadeFragment.getSettings().maxFade * duration;
                    if (scaled < fadeFragment.getSettings().fadeIn) {
                        // The panel's slider counts tenths of a second, so 1.8 s is shown as 18.
                        fadeFragment.getSettings().fadeIn = scaled;
                        ((FragmentFadeBinding) fadeFragment.getBinding()).sbFadeIn.setProgress((int) (fadeFragment.getSettings().fadeIn * 10));
                        ((FragmentFadeBinding) fadeFragment.getBinding()).tvFadeInValue
                                .setText(fadeFragment.getString(R.string.fade_in_value, String.valueOf(fadeFragment.getSettings().fadeIn)));
                    }
                }

                if (fadeFragment.getSettings().fadeOut > 0.0F) {
                    float scaled = fadeFragment.getSettings().fadeOut / fadeFragment.getSettings().maxFade * duration;
                    if (scaled < fadeFragment.getSettings().fadeOut) {
                        fadeFragment.getSettings().fadeOut = scaled;
                        ((FragmentFadeBinding) fadeFragment.getBinding()).sbFadeOut.setProgress((int) (fadeFragment.getSettings().fadeOut * 10));
                        ((FragmentFadeBinding) fadeFragment.getBinding()).tvFadeOutValue
                                .setText(fadeFragment.getString(R.string.fade_out_value, String.valueOf(fadeFragment.getSettings().fadeOut)));
                    }
                }

                // maxFade changes only after both fades are scaled, because each scaling divides
                // by the previous maxFade.
                fadeFragment.getSettings().maxFade = duration;
            }
        }
        ((CutAudioBinding) getBinding()).tvStartTime.setText(ArrayUtils.formatProgress(startProgress));
        ((CutAudioBinding) getBinding()).tvEndTime.setText(ArrayUtils.formatProgress(endProgress));
        ((CutAudioBinding) getBinding()).tvTotalDuration.setText(ArrayUtils.formatProgress(endProgress - startProgress));
    }

    /**
     * The converted file replaces the original in the view model before binding, so getInputPath
     * and the export use the converted audio.
     */
    @Override
    public void onConvertResult(Audio audio) {
        getViewModel().audioFile = audio;
        bindAudio(audio);
    }

    /**
     * Makes effect both the start and the end settings, shows its name and restarts playback.
     * playAudio uses the effect player only if flagSecond is already set; onBackPressed sets it
     * before calling this.
     */
    public final void applyEffect(EffectPreset.Settings effect) {
        CutAudioViewModel cutAudioViewModel = getViewModel();
        cutAudioViewModel.startPosition = EffectPreset.copySettings(effect);
        cutAudioViewModel.endPosition = EffectPreset.copySettings(effect);
        ((CutAudioBinding) getBinding()).tvEffectName.setText(getString(getViewModel().startPosition.nameRes));
        setPlayerEffect(effect);
        playAudio(false);
    }

    /**
     * With a panel open, back closes it and sets the playback mode from the chosen effect instead
     * of leaving the screen.
     */
    @Override
    public final void onBackPressed() {
        Timber.d("onBackPressed: " + this.getViewModel().flagThird);
        if (this.getViewModel().flagThird) {
            // Close the fragment shown over the cutter.
            this.getSupportFragmentManager().popBackStack();
            CutAudioViewModel model = this.getViewModel();
            model.flagThird = false;
            EffectPreset.Settings currentEffect = model.startPosition;
            EffectPreset.Settings normalEffect = EffectPreset.normalPreset;
            // Effect mode is on whenever the start settings differ from the normal preset by
            // equals; with the normal preset the end settings are reset to it as well.
            boolean hasEffect = !Intrinsics.areEqual(currentEffect, normalEffect);
            model.flagSecond = hasEffect;
            if (!hasEffect) {
                model.endPosition = EffectPreset.copySettings(normalEffect);
            }

            // In effect mode the start settings go back to the effect player through applyEffect,
            // which also restarts playback; the later playAudio call covers plain mode too.
            if (this.getViewModel().flagSecond) {
                this.applyEffect(this.getViewModel().startPosition);
            }
            ((CutAudioBinding) this.getBinding()).tvEffectName.setText(this.getString(this.getViewModel().startPosition.nameRes));

            this.playAudio(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Step action that moves the start handle one unit (100 ms) later, under the same one-second
     * minimum as shrinkEndHandle. For example start 20 and end 35 give start 21; start 25 and end
     * 35 only show the toast and end any auto-repeat.
     */
    public final void shiftStartHandle() {
        int startProgress = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();
        if (((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() - startProgress <= 10) {
            Toast.makeText(this, getString(com.supereffect.musictovideo.videoeditor.R.string.minimum_audio), Toast.LENGTH_SHORT).show();
            getViewModel().flag2 = false;
        } else {
            DormeTixSeekBar seekBar = ((CutAudioBinding) getBinding()).dormeTixSeekBar;
            if (seekBar.startProgress < seekBar.endProgress + 10) {
                ++seekBar.startProgress;
                seekBar.invalidate();
            }
        }
    }

    /**
     * Any AudioHolder event on the event bus closes this screen; it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEditAlbeTia(AudioHolder editAlbeTiaEvent) {
        this.finish();
    }

    /**
     * Both onPause and onStop pause playback, so it stops whenever the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.pausePlayback();
    }

    /**
     * Prepares the effect player again on each start and restores the start settings; playback
     * itself is not resumed here.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.initEffectPlayer();
        this.setPlayerEffect(this.getViewModel().startPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.pausePlayback();
    }

    /**
     * Runs the base setup first. With no audio, or audio under one second (duration below 1000
     * ms), the screen is left unbound. Otherwise the selection is reset to the whole file in
     * seconds, so 95500 ms gives 0.0 to 95.5.
     */
    @Override
    public void startSeedTimer(Bundle savedInstanceState) {
        super.startSeedTimer(savedInstanceState);
        Audio audio = getViewModel().audioFile;
        if (audio == null) {
            return;
        }
        int duration = audio.duration;
        if (duration < 1000) {
            return;
        }
        CutAudioViewModel cutAudioViewModel = getViewModel();
        cutAudioViewModel.startTime = 0.0F;
        cutAudioViewModel.endTime = duration / 1000.0F;

        // AAC, OGG and FLAC files go through the convert dialog first.
        Audio current = getViewModel().audioFile;
        String extension;
        if (current != null && current.name != null) {
            extension = FileNames.getExtension(current.name);
        } else {
            extension = null;
        }

        // The extension is read again from the view model for each of the three checks; a missing
        // audio or name leaves it null, which matches none of them, so the file is bound without
        // conversion.
        boolean needsConversion;
        if (Intrinsics.areEqual(extension, ".aac")) {
            needsConversion = true;
        } else {
            current = getViewModel().audioFile;
            if (current != null && current.name != null) {
                extension = FileNames.getExtension(current.name);
            } else {
                extension = null;
            }

            if (Intrinsics.areEqual(extension, ".ogg")) {
                needsConversion = true;
            } else {
                extension = null;
                current = getViewModel().audioFile;
                if (current != null && current.name != null) {
                    extension = FileNames.getExtension(current.name);
                }

                needsConversion = Intrinsics.areEqual(extension, ".flac");
            }
        }

        // The dialog gets the audio under "audio"; in that branch bindAudio is not called here but
        // left to onConvertResult, the activity's ConvertDialog.ConvertResultListener callback.
        if (needsConversion) {
            ConvertDialog convertDialog = new ConvertDialog();
            convertDialog.setArguments(BundleKt.bundleOf(new Pair<>("audio", audio)));
            convertDialog.show(getSupportFragmentManager(), "CutAudioActivity");
        } else {
            bindAudio(audio);
        }
    }

    /**
     * Frees the ExoPlayer wrapper; the effect player is not touched here.
     */
    @Override
    public final void onRelease() {
        Timber.d("releaseActivity");
        getExoPlayerWrapper().release();
    }

    public static void start(Context context, Audio audio, int modeVal) {
        Launcher.start(context, audio, modeVal);
    }

    public static final class Launcher {
        /**
         * Opens the cut screen with the audio under the extra "audio" and the mode under "mode".
         */
        public static void start(Context context, Audio audio, int modeVal) {
            Intent intent = new Intent(context, CutAudioActivity.class);
            intent.putExtra("audio", audio);
            intent.putExtra("mode", modeVal);
            context.startActivity(intent);
        }
    }

    /**
     * These wrappers only rename the inherited effect-player methods setSettings, initEngine,
     * startPlayer and pausePlayer; updateEffect and setPlayerEffect do the same thing.
     */
    public final void setPlayerEffect(EffectPreset.Settings effect) {
        setSettings(effect);
    }

    public final void updateEffect(EffectPreset.Settings effect) {
        setSettings(effect);
    }

    public final void initEffectPlayer() {
        initEngine();
    }

    public final void startEffectPlayer() {
        startPlayer();
    }

    public final void stopEffectPlayer() {
        pausePlayer();
    }

    /** Stops the effect player, then runs task on the UI thread. */
    public final void runTask(Function0<Unit> task) {
        stopThen(task);
    }

    /**
     * Throws UninitializedPropertyAccessException when the wrapper was never assigned; the throw
     * null after that call is never reached.
     */
    public final ExoPlayerWrapper getExoPlayerWrapper() {
        ExoPlayerWrapper wrapper = this.exoPlayerWrapper;
        if (wrapper != null) {
            return wrapper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayerWrapper");
            throw null;
        }
    }

}
