/*
 * Shows a screen that previews audio effect presets on an audio item passed in the launching
 * Intent. startSeedTimer reads the AudioMixerItem extra and creates the SharedPref and the
 * EffectAdapter, whose selection callback calls setSettings. It then starts the engine, schedules
 * a delayed runnable, and loads the waveform into EffectAudioSeekbar on an IO coroutine. User
 * drags on the seekbar call onSeed, and playStateLive keeps the play toggle in step through
 * SelectedStateObserver. When an effect is unlocked, a flag keyed by its name string is saved, the
 * effect is selected, and playback is restarted through stopThen.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.waveform.FadeChangeListener;
import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.audiotag.UnlockForFreeDialog;
import app.binding.AudioEffectBinding;
import app.binding.LoadingLayoutBinding;
import app.click.MultiClickListener;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.effect.EffectAdapter;
import app.effects.EffectPreset;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.model.Audio;
import app.preview.AudioMixerItem;
import app.runnable.DelayedRunnable;
import util.DimensionUtils;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import editor.effect.AudioEffectLoader;
import editor.effect.BaseInjectActivity;
import editor.effect.ProgressRunnable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AudioEffectActivity extends BaseInjectActivity implements UnlockForFreeDialog.UnlockCallback {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in startSeedTimer; getAudioConfig throws if it is read before then.
     */
    public AudioMixerItem audioMixerItem;
    public EffectAdapter effectAdapter;
    public SharedPref sharedPref;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_audio_effect, null, false);
        // As in the dialog, id tracks the current lookup so the exception names the first missing
        // view.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_check;
            FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_check);
            if (btnCheck != null) {
                id = R.id.btn_toggle_play;
                ImageView btnTogglePlay = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_toggle_play);
                if (btnTogglePlay != null) {
                    id = R.id.btn_warning;
                    FrameLayout btnWarning = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_warning);
                    if (btnWarning != null) {
                        id = R.id.effect_audio_seekbar;
                        EffectAudioSeekbar seekbar = (EffectAudioSeekbar) ViewBindings.findChildViewById(view, R.id.effect_audio_seekbar);
                        if (seekbar != null) {
                            id = R.id.layout_header;
                            FrameLayout layoutHeader = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_header);
                            if (layoutHeader != null) {
                                id = R.id.layout_loading;
                                View layoutLoading = ViewBindings.findChildViewById(view, R.id.layout_loading);
                                if (layoutLoading != null) {
                                    // layout_loading is an included layout, so it is wrapped with
                                    // LoadingLayoutBinding.bind rather than kept as a plain View.
                                    LoadingLayoutBinding loadingBinding = LoadingLayoutBinding.bind(layoutLoading);
                                    id = R.id.rv_effect;
                                    RecyclerView rvEffect = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_effect);
                                    if (rvEffect != null) {
                                        // The layout's root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        return new AudioEffectBinding((ConstraintLayout) view, btnBack, btnCheck, btnTogglePlay, btnWarning,
                                                seekbar, layoutHeader, loadingBinding, rvEffect);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPostCreate() {
        // Observing with this activity as the LifecycleOwner stops updates once it is destroyed;
        // each play-state change runs SelectedStateObserver through the adapter.
        this.playStateLive.observe(this, new ObserverAdapter(new SelectedStateObserver(this)));
    }

    @Override
    public final void startSeedTimer(Bundle savedInstanceState) {
        // The handler is read before super runs and is used below both to post the delayed start
        // and to clear callbacks on failure.
        Handler handler = this.handler;
        super.startSeedTimer(savedInstanceState);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("audioMixerItem");
        // The Intent must carry a parcelable under "audioMixerItem"; without it checkNotNull
        // throws a NullPointerException here and the screen never finishes setting up.
        Intrinsics.checkNotNull(parcelableExtra);
        this.audioMixerItem = (AudioMixerItem) parcelableExtra;
        // This one SharedPref instance is shared by the adapter and by onEffectUnlocked, which
        // writes unlock flags into it.
        SharedPref sharedPrefs = this.sharedPref = new SharedPref(this);
        // Adapter callback: the adapter passes the chosen EffectPreset.Settings, which becomes the
        // active preset through setSettings.
        final class OnEffectSelected extends Lambda implements Function1 {
            OnEffectSelected() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AudioEffectActivity.this.setSettings((EffectPreset.Settings) obj);
                return Unit.INSTANCE;
            }
        }
        this.effectAdapter = new EffectAdapter(sharedPrefs, new OnEffectSelected());
        RecyclerView recyclerView = ((AudioEffectBinding) getBinding()).rvEffect;
        EffectAdapter effectAdapter = this.effectAdapter;
        // Never null here, because the field was just assigned; the check follows Kotlin's
        // uninitialized-property access rule.
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
            throw null;
        }
        recyclerView.setAdapter(effectAdapter);
        // If initEngine throws, pending handler callbacks are removed, a toast is shown, and the
        // method returns before the waveform load is launched, so the seekbar shows no waveform.
        try {
            initEngine();
            // Runs 500 ms after setup on the handler, with the saved state and this activity.
            handler.postDelayed(new DelayedRunnable(savedInstanceState, 4, this), 500L);
        } catch (Exception e) {
            handler.removeCallbacksAndMessages(null);
            DimensionUtils.showToast(this, R.string.file_is_not_supported);
            e.printStackTrace();
            return;
        }
        @DebugMetadata(c = "com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity$initConfig$3", f = "AudioEffectActivity.kt", l = {}, m = "invokeSuspend")
        final class LoadAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
            LoadAudioTask(Continuation<? super LoadAudioTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadAudioTask((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadAudioTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                AudioEffectActivity activity = AudioEffectActivity.this;
                ((AudioEffectBinding) activity.getBinding()).effectAudioSeekbar.setAudio(activity.getAudioConfig());
                return Unit.INSTANCE;
            }
        }
        // Launched in a new IO scope rather than on the main thread, so that file reading and gain
        // processing stay off the UI thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAudioTask(null));
    }

    @Override
    public final void setupViews() {
        ((AudioEffectBinding) getBinding()).effectAudioSeekbar.setProgressListener(new FadeChangeListener() {
            @Override
            public final void onValueChanged(int newVal, boolean fromUser) {
                // Only drags report fromUser true; setProgress reports false, so programmatic
                // position updates do not seek the player back to where it already is.
                if (fromUser) {
                    AudioEffectActivity.this.onSeed(newVal);
                }
            }
        });
        ((AudioEffectBinding) getBinding()).btnCheck.setOnClickListener(new ActionClickListener(12, this));
        ((AudioEffectBinding) getBinding()).btnWarning.setOnClickListener(new ClickActions(10, this));
        ((AudioEffectBinding) getBinding()).btnBack.setOnClickListener(new MultiClickListener(15, this));
        ((AudioEffectBinding) getBinding()).btnTogglePlay.setOnClickListener(new app.click.ActionClickListener(12, this));
    }

    @Override
    public final String getInputPath() {
        // The engine's input is the url of the audio built by getAudioConfig.
        return getAudioConfig().url;
    }

    @Override
    public final void onDialogClosed() {
        // Closing the unlock dialog opens VIPActivity.
        startActivity(new Intent(this, (Class<?>) VIPActivity.class));
    }

    /** The preset chosen on this screen (EffectPlayerActivity.settings), as the buttons read it. */
    public final EffectPreset.Settings getCurrentEffect() {
        return this.settings;
    }

    /** True while a start or pause ramp runs (isProgress). */
    public final boolean isBusy() {
        return this.isProgress;
    }

    public final void pausePlayback() {
        // Public wrapper around pausePlayer.
        pausePlayer();
    }

    public final Audio getAudioConfig() {
        AudioMixerItem audioMixerItem = this.audioMixerItem;
        if (audioMixerItem != null) {
            // Builds a new Audio from the item's originalAudio through Audio.copy on each call.
            return Audio.copy(audioMixerItem.originalAudio, null, null, 0, false, null, null, 16383);
        }
        // Reached only if startSeedTimer has not yet stored audioMixerItem.
        Intrinsics.throwUninitializedPropertyAccessException("audioMixerItem");
        throw null;
    }

    @Override
    public final void getCurDurationImpl(int playState, int seedTo) {
        // Views may only be changed on the UI thread, so the play state and position are handed to
        // ProgressRunnable through runOnUiThread.
        runOnUiThread(new ProgressRunnable(this, playState, seedTo));
    }

    @Override
    public final void onEffectUnlocked(EffectPreset.Settings effect) {
        // Set in startSeedTimer; this throws if an unlock arrives before that.
        SharedPref sharedPrefs = this.sharedPref;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // The key is the localized name from nameRes, so the saved flag is looked up under
        // whatever text that string resource has in the current language.
        String string = getString(effect.nameRes);
        // apply writes the flag in the background without blocking the UI thread.
        sharedPrefs.preferences.edit().putBoolean(string, true).apply();
        setSettings(effect);
        // The effect is selected first, then playback is stopped and AudioEffectLoader runs to
        // restart with it.
        stopThen(new AudioEffectLoader(this));
    }
}
