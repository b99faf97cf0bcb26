/*
 * Runs the screen for an audio cut export: it shows export progress, then the finished file with
 * playback, share and ringtone actions. onInitialize reads the mode and the required cut info from
 * the intent. It then either restores a result saved in the bundle or checks the source file and
 * starts the export on the IO dispatcher. onSetupViews observes the view model's progress and
 * result LiveData and the player's position and state. A result either goes back over EventBus
 * (mode 1) or is shown through showAudioInfo. The public fields sharedPref, exoPlayerWrapper and
 * nativeAdHelper must be set before the callbacks that read them run, or those callbacks throw an
 * uninitialized-property exception.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import app.click.SecondaryClickListener;

import nativead.NativeAdHelper;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.player.BindingDialogFragment;

import binding.ExportCutAudioBinding;

import app.ui.clicks.ViewClickListener;

import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ShareClickListener;

import com.bumptech.glide.Glide;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;

import kotlinx.coroutines.Dispatchers;

import app.confirmdialog.ClickActionListener;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.ErrorFileDialog;
import app.confirmdialog.RateDialog;

import app.audiomodel.AudioHolder;

import app.albetia.export.ExportCutAudioBaseActivity;
import app.albetia.export.ExportCutAudioExportContinuation;

import util.DimensionUtils;
import androidx.lifecycle.ViewModelKt;

import runtime.ArrayUtils;

import app.util.ViewUtils;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.media.model.Audio;
import app.media.model.CutAudioInfo;

import org.greenrobot.eventbus.EventBus;

import media.player.ExoPlayerWrapper;
import media.player.PlayerState;

import com.norderel.addmusictovideo.cache.SharedPref;

import com.arthenica.mobileffmpeg.FFmpeg;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.MediaStoreUtils;

public final class ExportCutAudioActivity extends ExportCutAudioBaseActivity<ExportCutAudioBinding> implements DiscardExportDialog.DiscardListener, ErrorDialog.ErrorDialogListener, ErrorFileDialog.ErrorFileListener {
    /**
     * Fallback for the "mode" intent extra. Only mode 1 is checked later: it posts the result and
     * closes, and any other value shows the result here.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Read only when a result arrives, to decide on the rate dialog; a null value at that point
     * throws instead of skipping the dialog.
     */
    public SharedPref sharedPref;
    /**
     * Reached through getExoPlayerWrapper, which throws while this is null; onSetupViews, onPause,
     * release and showAudioInfo all go through it.
     */
    public ExoPlayerWrapper exoPlayerWrapper;
    /**
     * Read each time nativeAdLoaded emits; if it is still null then, the observer throws.
     */
    public NativeAdHelper nativeAdHelper;
    public final ViewModelLazy viewModelLazy;

    public ExportCutAudioActivity() {
        // The lazy view model is resolved from this activity's ViewModelStore on the first
        // getViewModel call, so the same instance and its running export survive recreation.
        DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportCutAudioViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProvider(this));
    }

    /**
     * Switches the screen from the progress state to the result state and starts playback of the
     * given source; duration is in milliseconds, the same unit the player reports positions in.
     */
    public static final void showAudioInfo(ExportCutAudioActivity activity, String name, String source, int duration) {
        activity.getBinding().tvName.setText(name);
        activity.getBinding().tvSavePath.setText(source);
        activity.getBinding().tvDuration.setText(ArrayUtils.formatTime(duration));
        activity.getBinding().tvCurrentTime.setText(ArrayUtils.formatTime(0));
        
        // Result views are shown here, while the loading animation in ivGift and the progress
        // block are hidden, so both states never show at once.
        ConstraintLayout constraintLayout = activity.getBinding().layoutControlPlay;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutControlPlay");
        ViewUtils.show(constraintLayout);
        
        FrameLayout frameLayout = activity.getBinding().layoutHeader;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutHeader");
        ViewUtils.show(frameLayout);
        
        TextView textView = activity.getBinding().tvSavePath;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSavePath");
        ViewUtils.show(textView);
        
        LinearLayout linearLayout = activity.getBinding().layoutShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutShare");
        ViewUtils.show(linearLayout);
        
        ImageView gift = activity.getBinding().ivGift;
        Intrinsics.checkNotNullExpressionValue(gift, "binding.ivGift");
        ViewUtils.hide(gift);
        
        LinearLayout layoutProgress = activity.getBinding().layoutProgress;
        Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
        ViewUtils.hide(layoutProgress);
        
        activity.getBinding().seekbarExport.hideBackgroundDone();
        // Matching the seek bar maximum to the duration lets player positions and user seeks use
        // seek bar progress directly as milliseconds, e.g. 30000 on a 30 s clip puts the thumb at
        // the end.
        activity.getBinding().seekBar.setMax(duration);
        // Playback starts at once. onPause pauses it; only Play resumes it.
        activity.getExoPlayerWrapper().setUrl(source);
        activity.getExoPlayerWrapper().play();
    }
    
    @Override
    public final void onDiscard() {
        // The running FFmpeg execution is cancelled before the screen closes, so the export does
        // not keep going with nobody to receive it.
        FFmpeg.cancel();
        finish();
    }
    
    @Override
    public final void onErrorConfirmed() {
        finish();
    }
    
    @Override
    public final void onConfirm() {
        finish();
    }
    
    @Override
    public final ExportCutAudioBinding createBinding() {
        return ExportCutAudioBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public final void onInitialize(Bundle bundle) {
        // requireNonNull throws at once if the intent lacks "audio_info", and the rest of the
        // export setup depends on that value.
        getViewModel().mode = getIntent().getIntExtra("mode", DEFAULT_MODE);
        getViewModel().cutAudioInfo = Objects.requireNonNull((CutAudioInfo) this.getIntent().getParcelableExtra("audio_info"));
        // Both locals stay null, so a1 and file1 are non-null only when a saved bundle carried a
        // finished result.
        Audio audio = null;
        File file = null;
        
        Audio a1 = audio;
        if (bundle != null) {
            a1 = bundle.getParcelable("audio_exported");
        }
        
        File file1 = file;
        if (bundle != null) {
            file1 = (File) bundle.getSerializable("file_exported");
        }
        
        // A saved Audio wins over a saved File. Either one is handed back to the view model
        // instead of exporting again, so a rotation after a finished export does not redo it.
        if (a1 != audio) {
            getViewModel().exportedAudioLiveData.setValue(a1);
        } else if (file1 != file) {
            getViewModel().exportedFileLiveData.setValue(file1);
        } else {
            // Only a fresh start shows the loading animation; showAudioInfo hides it once a result
            // is shown.
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif")).into(getBinding().ivGift);
            CutAudioInfo cutAudioInfo = getViewModel().cutAudioInfo;
            if (cutAudioInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cutAudioInfo");
                throw null;
            }
            // Starts the export only when the source file checks out, otherwise reports the file error.
            DimensionUtils.checkFileExists(cutAudioInfo.audio.url, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    boolean exists = (Boolean) obj;
                    if (exists) {
                        ExportCutAudioViewModel model = getViewModel();
                        // The export coroutine runs in viewModelScope on the IO dispatcher, so it
                        // is tied to the view model's life, not the activity's.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportCutAudioExportContinuation(model, null));
                    } else {
                        ErrorFileDialog dialog = new ErrorFileDialog();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        dialog.showDialog(fragmentManager, "ErrorFileDialog");
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
    
    @Override
    public final void onLoadData() {
        getBinding().btnBack.setOnClickListener(new SecondaryClickListener(4, this));
        getBinding().btnHome.setOnClickListener(new ActionClickListener(4, this));
        getBinding().btnPlay.setOnClickListener(new ShareClickListener(3, this));
        // Only user drags seek the player. setProgress calls from the position observer arrive
        // with fromUser false, so they never feed back into seekTo.
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    getExoPlayerWrapper().seekTo(progress);
                }
            }
            
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
            
            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
        getBinding().btnDelete.setOnClickListener(new ClickActionListener(1, this));
        getBinding().btnOpen.setOnClickListener(new app.albetia.ui.ActionClickListener2(5, this));
        getBinding().btnRingtone.setOnClickListener(new app.albetia.ui.SecondaryClickListener(3, this));
        getBinding().btnShare.setOnClickListener(new app.albetia.ui.ActionClickListener3(4, this));
        getBinding().btnOpenWith.setOnClickListener(new ViewClickListener(6, this));
    }
    
    @Override
    public final void onSetupViews() {
        // Any emission, true or false, triggers loadNativeAd into layoutNativeAds; the emitted
        // value itself is not checked.
        App.Companion.getApp().getNativeManager().nativeAdLoaded.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Boolean isReady = (Boolean) obj;
                NativeAdHelper nativeAdHelper = ExportCutAudioActivity.this.nativeAdHelper;
                if (nativeAdHelper != null) {
                    FrameLayout frameLayout = ExportCutAudioActivity.this.getBinding().layoutNativeAds;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
                    ExportCutAudioActivity.this.loadNativeAd(nativeAdHelper, frameLayout);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                    throw null;
                }
            }
        }));
        
        // The value here is already scaled by the view model, so the label and the export bar show
        // the combined progress of both tasks.
        getViewModel().progressLiveData.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Integer progress = (Integer) obj;
                getBinding().tvProgress.setText(getString(R.string.exporting, progress));
                getBinding().seekbarExport.setExportProcess(progress.intValue());
                return Unit.INSTANCE;
            }
        }));
        
        // A null value means the export failed and opens the error dialog. In mode 1 the result is
        // posted on EventBus and the screen closes. Otherwise the result is shown and the rate
        // dialog may open.
        getViewModel().exportedAudioLiveData.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Audio audio = (Audio) obj;
                if (audio != null) {
                    int mode = getViewModel().mode;
                    if (mode == 1) {
                        EventBus.getDefault().post(new AudioHolder(audio));
                        finish();
                    } else {
                        showAudioInfo(ExportCutAudioActivity.this, audio.name, audio.url, audio.duration);
                        int default_flag = RateDialog.DEFAULT_FLAG;
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        SharedPref sharedPrefs = sharedPref;
                        if (sharedPrefs != null) {
                            RateDialog.Launcher.showIfEligible(fragmentManager, sharedPrefs);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                } else {
                    int defaultNum = ErrorDialog.DEFAULT_REQUEST_CODE;
                    
                    BindingDialogFragment dialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    dialog.showDialog(fragmentManager, ErrorDialog.class.getSimpleName());
                }
                return Unit.INSTANCE;
            }
        }));
        
        // Same handling as the Audio result, but the name and path come from the File itself. The
        // duration is read from the file and narrowed to int milliseconds.
        getViewModel().exportedFileLiveData.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                File file = (File) obj;
                if (file != null) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    String str2 = MediaStoreUtils.titleColumn;
                    String absolutePath2 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
                    int duration = (int) MediaStoreUtils.getAudioDurationMs(absolutePath2);
                    showAudioInfo(ExportCutAudioActivity.this, name, absolutePath, duration);
                    
                    int default_flag = RateDialog.DEFAULT_FLAG;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    SharedPref sharedPrefs = sharedPref;
                    if (sharedPrefs != null) {
                        RateDialog.Launcher.showIfEligible(fragmentManager, sharedPrefs);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                } else {
                    int defaultNum = ErrorDialog.DEFAULT_REQUEST_CODE;
                    
                    BindingDialogFragment dialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    dialog.showDialog(fragmentManager, ErrorDialog.class.getSimpleName());
                }
                return Unit.INSTANCE;
            }
        }));
        
        // The Long milliseconds are cast to int, which holds up to 2147483647 ms, about 24.8 days,
        // well beyond any clip.
        getExoPlayerWrapper().positionLive.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Long millis = (Long) obj;
                getBinding().seekBar.setProgress((int) millis.longValue());
                getBinding().tvCurrentTime.setText(ArrayUtils.formatTime((int) millis.longValue()));
                return Unit.INSTANCE;
            }
        }));
        
        getExoPlayerWrapper().stateLive.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                PlayerState state = (PlayerState) obj;
                if (state != null) {
                    // State ordinal 1 marks the play button selected and ordinal 2 clears it; any
                    // other state leaves it as it was.
                    switch (state.ordinal()) {
                        case 1:
                            getBinding().btnPlay.setSelected(true);
                            break;
                        case 2:
                            getBinding().btnPlay.setSelected(false);
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }
    
    /**
     * Fails fast with Kotlin's uninitialized-property exception rather than returning null.
     */
    public final ExoPlayerWrapper getExoPlayerWrapper() {
        ExoPlayerWrapper exoPlayerWrapper = this.exoPlayerWrapper;
        if (exoPlayerWrapper != null) {
            return exoPlayerWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayerWrapper");
        throw null;
    }
    
    public final ExportCutAudioViewModel getViewModel() {
        return (ExportCutAudioViewModel) viewModelLazy.getValue();
    }
    
    @Override
    public final void onBackPressed() {
        // While an export runs, back opens the discard dialog instead of closing; confirming it
        // reaches onDiscard.
        if (getViewModel().exportInProgress) {
            DiscardExportDialog dialog = new DiscardExportDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            dialog.showDialog(fragmentManager, DiscardExportDialog.class.getSimpleName());
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here stops audio when the screen leaves the foreground; playback resumes only
        // through the play button.
        getExoPlayerWrapper().pause();
    }
    
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Both keys are always written, as null when no result exists yet. onInitialize then tells
        // a finished export from a fresh start by which of the two is non-null.
        bundle.putParcelable("audio_exported", getViewModel().exportedAudioLiveData.getValue());
        bundle.putSerializable("file_exported", getViewModel().exportedFileLiveData.getValue());
    }
    
    @Override
    public final void release() {
        // Frees the player; after this the wrapper is not used again by this screen.
        getExoPlayerWrapper().release();
    }
}
