/*
 * Abstract activity that drives a voice-effect engine through inherited methods:
 * SuperpoweredVoiceChanger, ChangeState, release, onPlayPause and updateSeed. Three flags hold the
 * player state: isReleased until initEngine creates the engine, isPlaying while playback is on,
 * and isProgress while a 600 ms ramp runs. startPlayer, pausePlayer and stopThen check these flags
 * before acting. Playback fades in and out by animating the seventh value of effectParams between
 * 0 and its setting, and playState receives TRUE when a transition finishes. A Timer calls
 * updateSeed every 300 ms while playing.
 */
package app.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ninexgen.activity.MainActivity;
import com.norderel.addmusictovideo.App;

import java.util.Timer;
import java.util.TimerTask;

import app.click.AnimatedValueListener;
import app.effects.EffectPreset;
import org.greenrobot.eventbus.EventBus;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public abstract class EffectPlayerActivity<T extends ViewBinding> extends MainActivity {
    public static final int DEFAULT_INDEX = 0;

    public ValueAnimator playAnimator;

    public ValueAnimator pauseAnimator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private Timer seedTimer;
    private final Lazy binding;

    public EffectPreset.Settings settings = EffectPreset.copySettings(EffectPreset.normalPreset);
    /**
     * Nine engine values in the order setSettings fills them: lowGain, midGain, highGain,
     * presence, depth, tempo, speed, pitchShift, echo; index 6 is the value the play and pause
     * ramps animate.
     */
    public float[] effectParams = {1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f};
    public final String voiceMode = "normal";
    public final int sampleRate = 44100;
    public final int bufferSize = 512;
    public final MutableLiveData<Boolean> playState = new MutableLiveData<>();
    public final MutableLiveData playStateLive = this.playState;
    /**
     * Starts true: startPlayer does nothing until initEngine has been called, and releasePlayer
     * sets it back to true.
     */
    public boolean isReleased = true;
    public boolean isPlaying;
    public boolean isProgress;
    public boolean savingState;

    public EffectPlayerActivity() {
        // Creates the view binding lazily on first access
        final class BindingFactory extends Lambda<T> implements Function0<T> {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final T invoke() {
                return createBinding();
            }
        }
        binding = LazyKt.lazy(new BindingFactory());
    }

    // Calls updateSeed every 300 ms while the player is running
    public final class SeekTask extends TimerTask {
        public SeekTask() {
        }

        @Override
        public void run() {
            // Runs on the Timer's own thread, not the main thread; it skips updateSeed while the
            // engine is released, playback is off or the activity is finishing.
            if (EffectPlayerActivity.this.isReleased || !EffectPlayerActivity.this.isPlaying || EffectPlayerActivity.this.isFinishing()) {
                return;
            }
            EffectPlayerActivity.this.updateSeed();
        }
    }

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // usesEventBus returns false unless a subclass overrides it; onDestroy asks it again, so
        // it must give the same answer both times or register and unregister come out unbalanced.
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        setContentView(getBinding().getRoot());
        this.savingState = false;
        startSeedTimer(savedInstanceState);
        setupViews();
        onPostCreate();
    }

    public boolean usesEventBus() {
        return false;
    }

    public void startSeedTimer(Bundle savedInstanceState) {
        // First tick after 300 ms, then every 300 ms at a fixed rate; a subclass that overrides
        // this without calling it leaves seedTimer null, which onDestroy tolerates.
        this.seedTimer = new Timer();
        this.seedTimer.scheduleAtFixedRate(new SeekTask(), 300L, 300L);
    }

    @Override
    public final void onDestroy() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Handler messages and the timer are stopped before releasePlayer, and onRelease runs only
        // after the engine is released.
        this.handler.removeCallbacksAndMessages(null);
        if (this.seedTimer != null) {
            this.seedTimer.cancel();
            this.seedTimer = null;
        }
        releasePlayer();
        onRelease();
        super.onDestroy();
    }

    public void setupViews() {
    }

    public void onPostCreate() {
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        this.savingState = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.savingState = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        this.savingState = true;
        super.onSaveInstanceState(outState);
    }

    public final void setSettings(EffectPreset.Settings value) {
        Intrinsics.checkNotNullParameter(value, "value");
        EffectPreset.Settings copy = EffectPreset.copySettings(value);
        this.settings = copy;
        // Rebuilds the array in engine order from the new settings, so index 6 takes the new
        // speed; a ramp that is already running keeps its old end value.
        this.effectParams = new float[]{copy.lowGain, copy.midGain, copy.highGain, copy.presence, copy.depth, copy.tempo, copy.speed, copy.pitchShift, copy.echo};
        updateEffects();
    }

    public final void updateProgress(float newProgress) {
        // Sends every current value except index 6, which is replaced by newProgress, and passes
        // voiceMode rather than the preset key; the array itself is left unchanged.
        ChangeState(this.effectParams[0], this.effectParams[1], this.effectParams[2], this.effectParams[3], this.effectParams[4], this.effectParams[5], newProgress, this.effectParams[7], this.effectParams[8], this.voiceMode);
    }

    public final void updateEffects() {
        // Nothing is sent while paused or during a ramp; the array still holds the new values for
        // the next call that reads it.
        if (!this.isProgress && this.isPlaying) {
            ChangeState(this.effectParams[0], this.effectParams[1], this.effectParams[2], this.effectParams[3], this.effectParams[4], this.effectParams[5], this.effectParams[6], this.effectParams[7], this.effectParams[8], this.settings.presetKey);
        }
    }

    public final void initEngine() {
        if (this.isReleased) {
            // Index 6 is passed as 0, the same value the play ramp in startPlayer starts from.
            SuperpoweredVoiceChanger(this.sampleRate, this.bufferSize, getInputPath(), this.effectParams[0], this.effectParams[1], this.effectParams[2], this.effectParams[3], this.effectParams[4], this.effectParams[5], 0.0f, this.effectParams[7], this.effectParams[8], this.voiceMode);
            this.isReleased = false;
            App.Companion.getApp().enabled = false;
        }
    }

    public final void releasePlayer() {
        if (this.isReleased) {
            return;
        }
        // Animator.cancel also fires onAnimationEnd on a started animator, so a cancelled pause
        // ramp calls onPlayPause(false) and clears isPlaying here, and the isPlaying check below
        // then skips a second call.
        ValueAnimator valueAnimator = this.playAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.playAnimator = null;
        }
        ValueAnimator valueAnimator2 = this.pauseAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
            this.pauseAnimator = null;
        }
        if (this.isPlaying) {
            this.isPlaying = false;
            onPlayPause(false);
        }
        release();
        this.isReleased = true;
        App.Companion.getApp().enabled = true;
    }

    public void onRelease() {
    }

    public final void startPlayer() {
        Log.d("log_infor", "playEffectPlayer isRelease: " + this.isReleased + ", isPlaying: " + this.isPlaying + ", isProgress: " + this.isProgress);
        // Refuses unless initEngine has run and nothing is playing or ramping; both flags are set
        // before the animator starts, so a second call in the same frame is rejected.
        if (this.isReleased || this.isPlaying || this.isProgress) {
            return;
        }
        Log.d("log_infor", "playEffectPlayer: 1");
        this.isProgress = true;
        this.isPlaying = true;
        float targetValue = this.effectParams[6];
        initEngine();
        // Fades in over 600 ms from 0 to the current index-6 value; example: with a setting of 1.0
        // the value reaches 1.0 after 600 ms, and each frame's value goes to
        // AnimatedValueListener.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, targetValue);
        this.playAnimator = animator;
        if (animator != null) {
            animator.setDuration(600L);
            animator.addUpdateListener(new AnimatedValueListener(this, 1));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    EffectPlayerActivity.this.playAnimator = null;
                    EffectPlayerActivity.this.isProgress = false;
                    EffectPlayerActivity.this.playState.postValue(Boolean.TRUE);
                }
            });
            animator.start();
            // onPlayPause(true) runs right away, at the start of the fade, whereas pausePlayer
            // calls onPlayPause(false) only when its fade ends.
            onPlayPause(true);
        }
    }

    public final void pausePlayer() {
        if (this.isReleased || !this.isPlaying || this.isProgress) {
            return;
        }
        Log.d("log_infor", "pauseEffectPlayer: ");
        this.isProgress = true;
        // Fades from the current index-6 value down to 0 over 600 ms; isPlaying stays true until
        // the end, so startPlayer refuses during the fade.
        ValueAnimator animator = ValueAnimator.ofFloat(this.effectParams[6], 0.0f);
        this.pauseAnimator = animator;
        if (animator != null) {
            animator.setDuration(600L);
            animator.addUpdateListener(new FloatAnimatorUpdater(this));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    EffectPlayerActivity.this.onPlayPause(false);
                    EffectPlayerActivity.this.isPlaying = false;
                    EffectPlayerActivity.this.isProgress = false;
                    EffectPlayerActivity.this.pauseAnimator = null;
                    EffectPlayerActivity.this.playState.postValue(Boolean.TRUE);
                }
            });
            animator.start();
        }
    }

    public final void stopThen(final Function0<Unit> onComplete) {
        // As in releasePlayer, cancelling a started ramp runs its end listener first.
        ValueAnimator valueAnimator = this.playAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.playAnimator = null;
        }
        ValueAnimator valueAnimator2 = this.pauseAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
            this.pauseAnimator = null;
        }
        boolean wasPlaying = false;
        if (this.isPlaying) {
            updateEffects();
            if (!this.isReleased && this.isPlaying && !this.isProgress) {
                this.isPlaying = false;
                onPlayPause(false);
                // setValue, unlike postValue, must run on the main thread, so stopThen must be
                // called there.
                this.playState.setValue(Boolean.TRUE);
            }
            wasPlaying = true;
        }
        if (wasPlaying) {
            // runOnUiThread runs onComplete at once when already on the main thread and posts it
            // otherwise.
            runOnUiThread(onComplete::invoke);
            return;
        }
        // Reached only when nothing was playing: a 600 ms ramp from 0 to the index-6 value runs
        // first, so onComplete is delayed by about 600 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, this.effectParams[6]);
        if (animator != null) {
            animator.setDuration(600L);
            animator.addUpdateListener(new FloatAnimatorUpdaterAlt(this));
            animator.addListener(new AnimatorListenerAdapter() {
                public static final int DEFAULT_VALUE = 0;

                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    // Stops only if playback started during the ramp and no other ramp is running.
                    if (!EffectPlayerActivity.this.isReleased && EffectPlayerActivity.this.isPlaying && !EffectPlayerActivity.this.isProgress) {
                        EffectPlayerActivity.this.isPlaying = false;
                        EffectPlayerActivity.this.onPlayPause(false);
                        EffectPlayerActivity.this.playState.setValue(Boolean.TRUE);
                    }
                    EffectPlayerActivity.this.runOnUiThread(onComplete::invoke);
                }
            });
            animator.start();
        }
    }

    public abstract String getInputPath();

    public abstract T createBinding();
}
