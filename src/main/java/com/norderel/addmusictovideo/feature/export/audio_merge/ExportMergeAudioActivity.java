/*
 * Runs a merge of several audios into one file, then shows and plays the result. onInitialize puts
 * the intent's audio list into the shared view model. It then either re-emits a result saved
 * across recreation or launches the merge coroutine on the IO dispatcher. onSetupViews binds
 * nested observer classes to the exporter's progress, the two result events and the player's
 * position and state. A non-null result goes through showExportResult, which swaps the progress
 * views for player controls and starts playback; a null result opens the error dialog. Back during
 * an export asks for confirmation, and onSaveInstanceState stores whichever result exists.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import kotlinx.coroutines.BuildersKt;

import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.binding.DiscardExportBinding;
import app.binding.ExportMergeAudioBinding;
import app.click.MultiClickListener;
import app.click.ViewClickDispatcher;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.RateDialog;
import app.media.MediaStoreUtils;
import app.media.model.Audio;
import app.player.BindingDialogFragment;
import app.ui.ClickHandler;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;
import cyreza.export.ExportMergeAudioBaseActivity;
import cyreza.export.MergeAudioExportCoroutineKt;
import event.MutableEvent;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;
import nativead.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;
import runtime.ArrayUtils;
import app.util.ViewUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.customview.SeekbarExport;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.arthenica.mobileffmpeg.FFmpeg;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ExportMergeAudioActivity extends ExportMergeAudioBaseActivity implements DiscardExportDialog.DiscardListener, ErrorDialog.ErrorDialogListener {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_POSITION = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * This field is never assigned in this class. getExoPlayerWrapper throws
     * UninitializedPropertyAccessException if it is still null when onSetupViews, a result,
     * onPause or release reads it.
     */
    public ExoPlayerWrapper exoPlayerWrapper;
    /**
     * AdStateObserver reads this on every native-ad emission and throws if it was never set.
     */
    public NativeAdHelper nativeAdHelper;
    /**
     * The view model is resolved on the first getViewModel call and kept in this activity's
     * ViewModelStore. Its exporting flag, exporter and result events therefore outlive a recreated
     * activity.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportMergeAudioViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Passed to the rate dialog after each successful result; reading it while unset throws.
     */
    public SharedPref sharedPref;

    /**
     * On each emission of the app-wide native-ad LiveData, loads an ad through nativeAdHelper into
     * the layoutNativeAds frame.
     */
    public final class AdStateObserver extends Lambda implements Function1 {
        public AdStateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            Boolean isReady = (Boolean) p;
            NativeAdHelper nativeAdHelper = ExportMergeAudioActivity.this.nativeAdHelper;
            if (nativeAdHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                throw null;
            }
            FrameLayout frameLayout = ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).layoutNativeAds;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutNativeAds");
            ExportMergeAudioActivity.this.loadNativeAd(nativeAdHelper, frameLayout);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the File result. A non-null file shows its name, absolute path and duration, then
     * offers the rate dialog. A null file opens the error dialog.
     */
    public final class ExportFileObserver extends Lambda implements Function1 {
        public ExportFileObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            File file = (File) p;
            if (file != null) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                String str = MediaStoreUtils.titleColumn;
                String absolutePath2 = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
                // The duration is read from the file on disk and narrowed to int milliseconds. An
                // int holds about 24.8 days, so audio lengths fit.
                ExportMergeAudioActivity.showExportResult(ExportMergeAudioActivity.this, name, absolutePath, (int) MediaStoreUtils.getAudioDurationMs(absolutePath2));
                FragmentManager supportFragmentManager = ExportMergeAudioActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                SharedPref sharedPref = ExportMergeAudioActivity.this.sharedPref;
                if (sharedPref != null) {
                    // The rate prompt always follows a shown result, and RateDialog decides from
                    // sharedPref whether it appears.
                    RateDialog.Launcher.showIfEligible(supportFragmentManager, sharedPref);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
            } else {
                // The dialog is tagged with its class name. Confirming it calls onErrorConfirmed,
                // which closes this screen.
                BindingDialogFragment errorDialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
                FragmentManager supportFragmentManager2 = ExportMergeAudioActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                errorDialog.show(supportFragmentManager2, ErrorDialog.class.getSimpleName());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Mirrors export progress. For a value of 42, the exporting label is formatted with 42 and
     * setExportProcess(42) moves the export bar.
     */
    public final class ExportProgressObserver extends Lambda implements Function1 {
        public ExportProgressObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            Integer progress = (Integer) p;
            ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).tvExporting.setText(ExportMergeAudioActivity.this.getString(R.string.exporting, progress));
            SeekbarExport seekbarExport = ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).seekbarExport;
            Intrinsics.checkNotNullExpressionValue(progress, "it");
            seekbarExport.setExportProcess(progress.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as ExportFileObserver, except that name, url and duration come straight from the
     * Audio fields and no file is read.
     */
    public final class ExportResultObserver extends Lambda implements Function1 {
        public ExportResultObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            Audio audio = (Audio) p;
            if (audio != null) {
                // audio.url is both shown as the save path and handed to the player as the source
                // to play.
                ExportMergeAudioActivity.showExportResult(ExportMergeAudioActivity.this, audio.name, audio.url, audio.duration);
                FragmentManager supportFragmentManager = ExportMergeAudioActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                SharedPref sharedPref = ExportMergeAudioActivity.this.sharedPref;
                if (sharedPref != null) {
                    RateDialog.Launcher.showIfEligible(supportFragmentManager, sharedPref);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
            } else {
                BindingDialogFragment errorDialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
                FragmentManager supportFragmentManager2 = ExportMergeAudioActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                errorDialog.show(supportFragmentManager2, ErrorDialog.class.getSimpleName());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Any other state, or null, leaves the play button's selected flag unchanged.
     */
    public final class PlayStateObserver extends Lambda implements Function1 {
        public PlayStateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            PlayerState playerState = (PlayerState) p;
            // The play button is selected for the state with ordinal 1 and cleared for ordinal 2.
            if (playerState != null) {
                switch (playerState.ordinal()) {
                    case 1:
                        ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).btnPlay.setSelected(true);
                        break;
                    case 2:
                        ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).btnPlay.setSelected(false);
                        break;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Drives the seek bar and the current-time label from the player position. For position 65000,
     * the bar's progress becomes 65000 and the label shows formatDuration(65000). Both narrow the
     * long to int.
     */
    public final class PlaybackPositionObserver extends Lambda implements Function1 {
        public PlaybackPositionObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            Long position = (Long) p;
            ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).seekBarPlayer.setProgress((int) position.longValue());
            ((ExportMergeAudioBinding) ExportMergeAudioActivity.this.getBinding()).tvCurrentTime.setText(ArrayUtils.formatDuration((int) position.longValue()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared by both result observers. It fills the labels, resets the current time to 0, switches
     * from the exporting layout to the result layout, then sets the seek bar's range and starts
     * playback of url.
     */
    public static final void showExportResult(ExportMergeAudioActivity activity, String name, String url, int duration) {
        ((ExportMergeAudioBinding) activity.getBinding()).tvName.setText(name);
        ((ExportMergeAudioBinding) activity.getBinding()).tvSavePath.setText(url);
        ((ExportMergeAudioBinding) activity.getBinding()).tvDuration.setText(ArrayUtils.formatDuration(duration));
        ((ExportMergeAudioBinding) activity.getBinding()).tvCurrentTime.setText(ArrayUtils.formatDuration(0));
        // The player controls, header, save path and share row appear, while the loading animation
        // in ivGift and the progress row are hidden.
        ConstraintLayout constraintLayout = ((ExportMergeAudioBinding) activity.getBinding()).layoutControlPlay;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutControlPlay");
        ViewUtils.show(constraintLayout);
        FrameLayout frameLayout = ((ExportMergeAudioBinding) activity.getBinding()).layoutHeader;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutHeader");
        ViewUtils.show(frameLayout);
        TextView textView = ((ExportMergeAudioBinding) activity.getBinding()).tvSavePath;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSavePath");
        ViewUtils.show(textView);
        LinearLayout linearLayout = ((ExportMergeAudioBinding) activity.getBinding()).layoutShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutShare");
        ViewUtils.show(linearLayout);
        ImageView imageView = ((ExportMergeAudioBinding) activity.getBinding()).ivGift;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivGift");
        ViewUtils.hide(imageView);
        LinearLayout linearLayout2 = ((ExportMergeAudioBinding) activity.getBinding()).layoutProgress;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.layoutProgress");
        ViewUtils.hide(linearLayout2);
        ((ExportMergeAudioBinding) activity.getBinding()).seekbarExport.hideBackgroundDone();
        ((ExportMergeAudioBinding) activity.getBinding()).seekBarPlayer.setMax(duration);
        activity.getExoPlayerWrapper().setUrl(url);
        // Playback starts at once, and PlayStateObserver then marks the play button from the
        // player's state.
        activity.getExoPlayerWrapper().play();
    }

    /**
     * Confirming the discard runs FFmpeg.cancel() before closing. The view model's onCleared makes the
     * same call if an export is still marked as running.
     */
    @Override
    public final void onDiscard() {
        FFmpeg.cancel();
        finish();
    }

    @Override
    public final void onErrorConfirmed() {
        // After a failed export there is nothing to play, so confirming the error leaves the
        // screen.
        finish();
    }

    @Override
    public final ViewBinding createBinding() {
        return ExportMergeAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onInitialize(Bundle savedInstanceState) {
        ExportMergeAudioViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        ArrayList audios = intent != null ? intent.getParcelableArrayListExtra("audios") : null;
        // A missing intent or a missing "audios" extra fails here and throws before any merge
        // starts.
        Intrinsics.checkNotNull(audios);
        // The list is assigned on every creation, so it is in place before the merge coroutine is
        // launched below.
        viewModel.audios = audios;
        // These keys match the ones written in onSaveInstanceState; the Audio result is checked
        // before the File result.
        Audio savedAudio = savedInstanceState != null ? (Audio) savedInstanceState.getParcelable("audio_exported") : null;
        File savedFile = (File) (savedInstanceState != null ? savedInstanceState.getSerializable("file_exported") : null);
        // A result saved before recreation is shown again; otherwise the merge starts.
        if (savedAudio != null) {
            // Re-emitting the saved Audio lets ExportResultObserver rebuild the result screen and
            // replay it without exporting again.
            getViewModel().audioLiveData.setValue(savedAudio);
        } else if (savedFile != null) {
            getViewModel().fileLiveData.setValue(savedFile);
        } else {
            // The loading animation plays in ivGift until showExportResult hides it.
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif")).into(((ExportMergeAudioBinding) getBinding()).ivGift);
            ExportMergeAudioViewModel exportViewModel = getViewModel();
            // The merge runs on the IO dispatcher in the view model's scope. That scope is
            // cancelled when the view model is cleared, not when this activity instance is
            // destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(exportViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> MergeAudioExportCoroutineKt.mergeAudioExport(exportViewModel, (kotlin.coroutines.Continuation<? super Unit>) continuation));
        }
        LiveData nativeAdLiveData = App.Instance.getApp().getNativeManager().nativeAdLiveData;
        Function1 onAdStateChanged = new AdStateObserver();
        // The ad observer is tied to this activity's lifecycle, so it stops when the screen is
        // destroyed.
        nativeAdLiveData.observe(this, new FunctionObserver(onAdStateChanged));
    }

    @Override
    public final void onLoadData() {
        ((ExportMergeAudioBinding) getBinding()).btnBack.setOnClickListener(new ViewClickDispatcher(3, this));
        ((ExportMergeAudioBinding) getBinding()).btnInfo.setOnClickListener(new ClickHandler(3, this));
        ((ExportMergeAudioBinding) getBinding()).btnPlay.setOnClickListener(new ViewClickListener(3, this));
        ((ExportMergeAudioBinding) getBinding()).seekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only drags by the user seek. The setProgress calls from PlaybackPositionObserver
                // arrive with fromUser false, so position updates never seek the player back.
                if (fromUser) {
                    ExportMergeAudioActivity.this.getExoPlayerWrapper().seekTo(progress);
                }
            }
        });
        ((ExportMergeAudioBinding) getBinding()).btnHome.setOnClickListener(new ClickDispatcher(6, this));
        ((ExportMergeAudioBinding) getBinding()).btnMore.setOnClickListener(new ActionClickListener(5, this));
        ((ExportMergeAudioBinding) getBinding()).btnRename.setOnClickListener(new ClickActions(4, this));
        ((ExportMergeAudioBinding) getBinding()).btnShare.setOnClickListener(new MultiClickListener(8, this));
        ((ExportMergeAudioBinding) getBinding()).btnOpen.setOnClickListener(new app.click.ActionClickListener(6, this));
    }

    @Override
    public final void onSetupViews() {
        // Every observer is bound to this activity as lifecycle owner, so updates stop when it is
        // destroyed. A recreated screen subscribes again to the same view-model objects.
        LiveData exportProgressLive = getViewModel().exporter.progress;
        Function1 onProgressChanged = new ExportProgressObserver();
        exportProgressLive.observe(this, new FunctionObserver(onProgressChanged));
        MutableEvent audioEvent = getViewModel().audioLiveData;
        Function1 onAudioExported = new ExportResultObserver();
        audioEvent.observe(this, new FunctionObserver(onAudioExported));
        MutableEvent fileEvent = getViewModel().fileLiveData;
        Function1 onFileExported = new ExportFileObserver();
        fileEvent.observe(this, new FunctionObserver(onFileExported));
        // The player must already be assigned here, because getExoPlayerWrapper throws otherwise.
        LiveData playbackPositionLive = getExoPlayerWrapper().positionLive;
        Function1 onPositionChanged = new PlaybackPositionObserver();
        playbackPositionLive.observe(this, new FunctionObserver(onPositionChanged));
        LiveData playStateLive = getExoPlayerWrapper().stateLive;
        Function1 onPlayStateChanged = new PlayStateObserver();
        playStateLive.observe(this, new FunctionObserver(onPlayStateChanged));
    }

    public final ExoPlayerWrapper getExoPlayerWrapper() {
        ExoPlayerWrapper exoPlayerWrapper = this.exoPlayerWrapper;
        if (exoPlayerWrapper != null) {
            return exoPlayerWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayerWrapper");
        throw null;
    }

    public final ExportMergeAudioViewModel getViewModel() {
        // The first call builds or fetches the instance through the store, factory and extras
        // providers; later calls return that same object.
        return (ExportMergeAudioViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onBackPressed() {
        // While the view model marks an export as running, back opens the discard dialog instead
        // of leaving. Confirming it reaches onDiscard; otherwise the default back handling runs.
        if (getViewModel().exporting) {
            BindingDialogFragment<DiscardExportBinding> dialog = new DiscardExportDialog();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager, DiscardExportDialog.class.getSimpleName());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground. Nothing here resumes it.
        getExoPlayerWrapper().pause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Both results are saved, even when null, so onInitialize can restore whichever exists. If
        // neither is set yet, a recreated screen starts a new merge.
        outState.putParcelable("audio_exported", getViewModel().audioLiveData.getValue());
        outState.putSerializable("file_exported", getViewModel().fileLiveData.getValue());
    }

    @Override
    public final void release() {
        // Frees the player; this throws if exoPlayerWrapper was never assigned.
        getExoPlayerWrapper().release();
    }
}
