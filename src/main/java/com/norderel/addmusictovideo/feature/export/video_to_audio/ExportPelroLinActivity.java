/*
 * Runs the video-to-audio export screen. It reads the export settings from the launching intent,
 * checks the source video and starts the conversion, then shows progress and finally a playable
 * result with share actions. Export state lives in ExportPelroLinViewModel, and the activity
 * observes that model's progress and result events and the player's position and state to update
 * the binding. A finished result is kept in the saved instance state, so a recreated screen shows
 * it again instead of converting a second time. Leaving during an export goes through a discard
 * dialog that cancels FFmpeg.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import nativead.NativeAdHelper;
import app.player.BindingDialogFragment;
import app.click.ActionClickListener3;
import com.norderel.addmusictovideo.App;
import runtime.ArrayUtils;
import databinding.ActivityVideoToAudioBinding;
import app.binding.DiscardExportBinding;
import app.confirmdialog.ClickActionListener;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.ErrorFileDialog;
import app.confirmdialog.RateDialog;
import event.MutableEvent;
import app.export2.BaseExportActivity;
import app.export2.ExportToAudioCoroutine;
import util.DimensionUtils;
import androidx.lifecycle.ViewModelKt;
import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ButtonClickListener;
import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.SecondaryClickListener;
import app.albetia.ui.ShareClickListener;
import app.media.MediaStoreUtils;
import app.media.model.Audio;
import app.media.model.Video;
import app.media.model.PelroLinExportInfo;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.util.ViewUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.Glide;
import com.arthenica.mobileffmpeg.FFmpeg;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExportPelroLinActivity extends BaseExportActivity implements DiscardExportDialog.DiscardListener, ErrorDialog.ErrorDialogListener, ErrorFileDialog.ErrorFileListener {
    /**
     * Not assigned in this class; the ad observer throws an uninitialized-property exception if it
     * is still null when adLoaded changes.
     */
    public NativeAdHelper nativeAdHelper;

    /**
     * Read by both result observers to decide on the rate dialog; they throw if it was never
     * assigned.
     */
    public SharedPref sharedPref;

    /**
     * Reached through getExoPlayer, which throws while this is null; showResult hands it the
     * exported path and onDestroy releases it.
     */
    public ExoPlayerWrapper exoPlayer;

    /**
     * The view model is created on the first getViewModel call from this activity's store, default
     * factory and creation extras, so the same instance and its export state survive recreation.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportPelroLinViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(this));

    public static final int DEFAULT_FLAG = 0;
    public static final int COMPANION = 0;

    /**
     * Switches the screen from progress to result by filling in the name, path and formatted
     * duration, revealing the play controls, header, path and share row, hiding the loading image
     * and progress, and completing the export bar. The seek bar maximum is set to the duration, so
     * player positions from positionLive map directly onto its progress.
     */
    public static final void showResult(ExportPelroLinActivity activity, String name, String path, int duration) {
        ((ActivityVideoToAudioBinding) activity.getBinding()).tvName.setText(name);
        ((ActivityVideoToAudioBinding) activity.getBinding()).tvSavePath.setText(path);
        ((ActivityVideoToAudioBinding) activity.getBinding()).tvDuration.setText(ArrayUtils.formatDuration(duration));
        ((ActivityVideoToAudioBinding) activity.getBinding()).tvCurrentTime.setText(ArrayUtils.formatDuration(0));
        ViewUtils.show(((ActivityVideoToAudioBinding) activity.getBinding()).layoutControlPlay);
        ViewUtils.show(((ActivityVideoToAudioBinding) activity.getBinding()).layoutHeader);
        ViewUtils.show(((ActivityVideoToAudioBinding) activity.getBinding()).tvSavePath);
        ViewUtils.show(((ActivityVideoToAudioBinding) activity.getBinding()).layoutShare);
        ViewUtils.hide(((ActivityVideoToAudioBinding) activity.getBinding()).ivGift);
        ViewUtils.hide(((ActivityVideoToAudioBinding) activity.getBinding()).layoutProgress);
        ((ActivityVideoToAudioBinding) activity.getBinding()).seekbarExport.complete();
        ((ActivityVideoToAudioBinding) activity.getBinding()).seekBar.setMax(duration);
        activity.getExoPlayer().setUrl(path);
    }

    @Override
    public final void onConfirm() {
        finish();
    }

    @Override
    public final ViewBinding createBinding() {
        return ActivityVideoToAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onInitialize(Bundle bundle) {
        ExportPelroLinViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        PelroLinExportInfo pelroLinExportInfo = null;
        if (intent != null) {
            pelroLinExportInfo = intent.getParcelableExtra("EXTRA_VIDEO_TO_AUDIO_INFO");
        }
        // A missing extra fails here at once, because the screen cannot run without export
        // settings.
        Intrinsics.checkNotNull(pelroLinExportInfo);
        viewModel.videoInfo = pelroLinExportInfo;
        Video video = pelroLinExportInfo.video;
        viewModel.video = video;
        viewModel.audioSettings = pelroLinExportInfo.extension;
        // True when either fade is positive: fadeIn 0 and fadeOut 1.5 gives true, and both 0 gives
        // false. A NaN fade is not equal to 0 either, so it compares as -1 and never counts.
        viewModel.isTrimmed = (pelroLinExportInfo.fadeIn > 0.0f ? 1 : (pelroLinExportInfo.fadeIn == 0.0f ? 0 : -1)) > 0 || (pelroLinExportInfo.fadeOut > 0.0f ? 1 : (pelroLinExportInfo.fadeOut == 0.0f ? 0 : -1)) > 0;
        // A recreated activity restores a finished result from the saved bundle. An Audio result
        // takes priority over a bare file, and a new export starts only when neither was saved.
        Audio audio = bundle != null ? bundle.getParcelable("export_video") : null;
        File file = bundle != null ? (File) bundle.getSerializable("file_exported") : null;
        if (audio != null) {
            // Putting the saved value back lets the result observer registered in onLoadData
            // rebuild the result view without converting again.
            getViewModel().exportResult.setValue(audio);
        } else if (file != null) {
            getViewModel().exportedFile.setValue(file);
        } else {
            // Animated loading image shown during conversion; showResult hides it.
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif"))
                    .into(((ActivityVideoToAudioBinding) getBinding()).ivGift);
            // Receives whether the source video passed the check. True launches the conversion
            // coroutine on the IO dispatcher in the view model scope, so it is not tied to this
            // activity instance; false shows the file-error dialog instead.
            final class VideoCheckCallback extends Lambda implements Function1 {
                VideoCheckCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    boolean booleanValue = (Boolean) obj;
                    ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                    if (booleanValue) {
                        int i = ExportPelroLinActivity.DEFAULT_FLAG;
                        ExportPelroLinViewModel model = activity.getViewModel();
                        // Same launch as the view model's export method.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportToAudioCoroutine(model, null));
                    } else {
                        BindingDialogFragment dialog = new ErrorFileDialog();
                        dialog.showDialog(activity.getSupportFragmentManager(), "ErrorFileDialog");
                    }
                    return Unit.INSTANCE;
                }
            }
            DimensionUtils.checkVideoFile(getViewModel().getVideo(), new VideoCheckCallback());
        }
        App app = App.app;
        // Reloads the native ad into its container on every change of the app-wide adLoaded flag,
        // whatever the value. Updates arrive only while this activity's lifecycle is active.
        LiveData liveData = App.Instance.getApp().getNativeManager().adLoaded;
        final class NativeAdObserver extends Lambda implements Function1 {
            NativeAdObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean loaded = (Boolean) obj;
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                NativeAdHelper nativeAdHelper = activity.nativeAdHelper;
                if (nativeAdHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                    throw null;
                }
                activity.loadNativeAd(nativeAdHelper, ((ActivityVideoToAudioBinding) activity.getBinding()).layoutNativeAds);
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new ObserverWrapper(new NativeAdObserver()));
    }

    @Override
    public final void onSetupViews() {
        ((ActivityVideoToAudioBinding) getBinding()).btnBack.setOnClickListener(new ButtonClickListener(4, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnCancel.setOnClickListener(new ActionClickListener3(5, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnPlay.setOnClickListener(new app.click.SecondaryClickListener(6, this));
        ((ActivityVideoToAudioBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. PositionObserver's setProgress also
                // fires this callback, with fromUser false, and seeking then would feed every
                // position update back into the player.
                if (fromUser) {
                    ExportPelroLinActivity.this.getExoPlayer().seekTo(progress);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((ActivityVideoToAudioBinding) getBinding()).btnAction.setOnClickListener(new ActionClickListener(6, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnShare.setOnClickListener(new ShareClickListener(5, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnClose.setOnClickListener(new ClickActionListener(3, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnExtra.setOnClickListener(new ActionClickListener2(7, this));
        ((ActivityVideoToAudioBinding) getBinding()).btnSecondary.setOnClickListener(new SecondaryClickListener(5, this));
    }

    /**
     * Registers all observers tied to this activity's lifecycle: export progress, the two result
     * events, and the player's position and state.
     */
    @Override
    public final void onLoadData() {
        LiveData<Integer> liveData = getViewModel().progressLive;
        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Each percentage goes both into the exporting label and to the export bar.
                Integer it = (Integer) obj;
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                ((ActivityVideoToAudioBinding) activity.getBinding()).tvExporting
                        .setText(activity.getString(com.supereffect.musictovideo.videoeditor.R.string.exporting, it));
                ((ActivityVideoToAudioBinding) activity.getBinding()).seekbarExport.setExportProcess(it.intValue());
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new ObserverWrapper(new ProgressObserver()));
        MutableEvent<Audio> eventLiveData = getViewModel().exportResult;
        final class ExportResultObserver extends Lambda implements Function1 {
            ExportResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Audio result = (Audio) obj;
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                // A null value means the conversion failed; setFinalResult posts null in that
                // case.
                if (result != null) {
                    ExportPelroLinActivity.showResult(activity, result.name, result.url, result.duration);
                    int i = RateDialog.DEFAULT_FLAG;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    SharedPref sharedPrefs = activity.sharedPref;
                    if (sharedPrefs != null) {
                        // RateDialog decides from sharedPref whether to show; a sharedPref that
                        // was never assigned throws instead.
                        RateDialog.Launcher.showIfEligible(supportFragmentManager, sharedPrefs);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                } else {
                    int i = ErrorDialog.DEFAULT_FLAG;
                    // Failure ends in the error dialog, tagged with its class name.
                    ErrorDialog.ErrorDialogFactory.newEmptyInstance().showDialog(activity.getSupportFragmentManager(), ErrorDialog.class.getSimpleName());
                }
                return Unit.INSTANCE;
            }
        }
        eventLiveData.observe(this, new ObserverWrapper(new ExportResultObserver()));
        MutableEvent<File> eventLiveData2 = getViewModel().exportedFile;
        final class ExportedFileObserver extends Lambda implements Function1 {
            ExportedFileObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                File file = (File) obj;
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                if (file != null) {
                    String name = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    String titleColumn = MediaStoreUtils.titleColumn;
                    String absolutePath2 = file.getAbsolutePath();
                    // An Audio result carries its own duration but a File does not, so the
                    // duration is read from the file at its path and narrowed to int.
                    ExportPelroLinActivity.showResult(activity, name, absolutePath, (int) MediaStoreUtils.getAudioDurationMs(absolutePath2));
                    int i = RateDialog.DEFAULT_FLAG;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    SharedPref sharedPrefs = activity.sharedPref;
                    if (sharedPrefs != null) {
                        RateDialog.Launcher.showIfEligible(supportFragmentManager, sharedPrefs);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                } else {
                    int i = ErrorDialog.DEFAULT_FLAG;
                    ErrorDialog.ErrorDialogFactory.newEmptyInstance().showDialog(activity.getSupportFragmentManager(), ErrorDialog.class.getSimpleName());
                }
                return Unit.INSTANCE;
            }
        }
        eventLiveData2.observe(this, new ObserverWrapper(new ExportedFileObserver()));
        LiveData<Long> liveData2 = getExoPlayer().positionLive;
        final class PositionObserver extends Lambda implements Function1 {
            PositionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Positions are narrowed to int for the seek bar and the time label; the seek bar
                // maximum set in showResult bounds them.
                Long l = (Long) obj;
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                ((ActivityVideoToAudioBinding) activity.getBinding()).seekBar.setProgress((int) l.longValue());
                ((ActivityVideoToAudioBinding) activity.getBinding()).tvCurrentTime.setText(ArrayUtils.formatDuration((int) l.longValue()));
                return Unit.INSTANCE;
            }
        }
        liveData2.observe(this, new ObserverWrapper(new PositionObserver()));
        LiveData<PlayerState> liveData3 = getExoPlayer().stateLive;
        final class PlayerStateObserver extends Lambda implements Function1 {
            PlayerStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PlayerState state = (PlayerState) obj;
                // the state at ordinal 2 deselects the play button, the one at ordinal 1 selects it
                int ordinal = state == null ? -1 : state.ordinal();
                ExportPelroLinActivity activity = ExportPelroLinActivity.this;
                // Any other state, or a null one, leaves the button as it is.
                if (ordinal != 2) {
                    if (ordinal == 1) {
                        ((ActivityVideoToAudioBinding) activity.getBinding()).btnPlay.setSelected(true);
                    }
                } else {
                    ((ActivityVideoToAudioBinding) activity.getBinding()).btnPlay.setSelected(false);
                }
                return Unit.INSTANCE;
            }
        }
        liveData3.observe(this, new ObserverWrapper(new PlayerStateObserver()));
    }

    /**
     * Throws an uninitialized-property exception instead of returning null while no player has
     * been set.
     */
    public final ExoPlayerWrapper getExoPlayer() {
        ExoPlayerWrapper player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        return player;
    }

    public final ExportPelroLinViewModel getViewModel() {
        return (ExportPelroLinViewModel) this.viewModelLazy.getValue();
    }

    /**
     * While a conversion runs, back opens the discard dialog instead of leaving; onDiscard then
     * cancels FFmpeg and finishes.
     */
    @Override
    public final void onBackPressed() {
        if (getViewModel().isExporting) {
            BindingDialogFragment<DiscardExportBinding> dialog = new DiscardExportDialog();
            dialog.showDialog(getSupportFragmentManager(), DiscardExportDialog.class.getSimpleName());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDiscard() {
        // Cancels before finishing so FFmpeg stops the job instead of writing on after the screen
        // is gone.
        FFmpeg.cancel();
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown; throws if no player was ever set.
        getExoPlayer().release();
    }

    @Override
    public final void onErrorConfirmed() {
        finish();
    }

    /**
     * Either value may be null; when the bundle holds neither, onInitialize treats it as a fresh
     * start and exports again.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("export_video", getViewModel().exportResult.getValue());
        bundle.putSerializable("file_exported", getViewModel().exportedFile.getValue());
    }
}
