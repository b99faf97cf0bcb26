/*
 * Reads the cut description from the intent into ExportCutVideoViewModel. It then either restores
 * a result kept in saved state or checks the source file and starts the export. Three LiveData
 * streams drive the screen: progress updates the label and bar, a Video or File result switches to
 * the finished layout through showResult, and a null Video opens ErrorDialog. The view model's
 * isExporting flag decides whether back asks first through DiscardExportDialog.
 * onSaveInstanceState stores the current result under the same keys that onInitialize reads, so a
 * recreated activity shows the result again without exporting.
 */
package com.norderel.addmusictovideo.feature.export.video_cutter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ActionClickListener2;
import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.ShareClickListener;
import app.binding.ExportVideoBinding;
import app.click.SecondaryClickListener;
import app.confirmdialog.ClickActionListener;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.ErrorFileDialog;
import app.confirmdialog.RateDialog;
import app.export.cutter.ExportCutVideoBaseActivity;
import app.media.model.CutVideoInfo;
import app.media.model.Video;
import app.util.ViewUtils;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.cache.SharedPref;
import com.supereffect.musictovideo.videoeditor.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import nativead.NativeAdHelper;
import util.DimensionUtils;

/**
 * Progress screen of a video cut: starts the cut on first start, then shows the saved video with
 * play, share, rate and home buttons.
 */
public final class ExportCutVideoActivity extends ExportCutVideoBaseActivity implements DiscardExportDialog.DiscardListener, ErrorDialog.ErrorDialogListener, ErrorFileDialog.ErrorFileListener {
    public static final int COMPANION = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    public NativeAdHelper nativeAdHelper;
    public SharedPref sharedPref;

    /**
     * Resolved on the first getViewModel from this activity's store, factory and creation extras.
     * The store keeps one instance for the activity across configuration changes.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportCutVideoViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    public static final class Launcher {
        /**
         * Stores the cut under the extra key that onInitialize reads back, so the two strings must
         * stay equal.
         */
        public static void start(Context context, CutVideoInfo cutVideoInfo) {
            Intent intent = new Intent(context, ExportCutVideoActivity.class);
            intent.putExtra("EXTRA_CUT_VIDEO_INFO", cutVideoInfo);
            context.startActivity(intent);
        }
    }

    public final ExportCutVideoViewModel getViewModel() {
        return (ExportCutVideoViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        return ExportVideoBinding.inflate(getLayoutInflater());
    }

    /**
     * A saved result is shown again; otherwise the cut starts once the source file passes the check.
     */
    @Override
    public final void onInitialize(Bundle bundle) {
        ExportCutVideoViewModel viewModel = getViewModel();
        // cutVideoInfo is lateinit in the view model, so it is set before any branch. The file
        // check below reads it through getCutVideoInfo.
        viewModel.cutVideoInfo = getIntent().getParcelableExtra("EXTRA_CUT_VIDEO_INFO");
        // On a fresh start bundle is null, both results stay null and the export branch runs.
        // After recreation they hold what onSaveInstanceState stored.
        Video video = bundle != null ? bundle.getParcelable("video_exported") : null;
        File file = bundle != null ? (File) bundle.getSerializable("file_exported") : null;
        // A saved Video wins over a saved File. The observer added in onSetupViews passes
        // whichever value is set to showResult.
        if (video != null) {
            viewModel.exportedVideo.setValue(video);
        } else if (file != null) {
            viewModel.outputFileLiveData.setValue(file);
        } else {
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif")).into(((ExportVideoBinding) getBinding()).ivGift);
            // The callback receives whether the source video passed the check. Only then does the
            // export start; otherwise ErrorFileDialog opens.
            DimensionUtils.checkVideoFile(viewModel.getCutVideoInfo().video, valid -> {
                if (valid) {
                    viewModel.export();
                } else {
                    new ErrorFileDialog().showDialog(getSupportFragmentManager(), "ErrorFileDialog");
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void onSetupViews() {
        ExportCutVideoViewModel viewModel = getViewModel();
        viewModel.progress.observe(this, progress -> {
            ExportVideoBinding binding = (ExportVideoBinding) getBinding();
            // The label takes the percent as an integer, so 42.7 reads as 42, while the bar gets
            // the exact float.
            binding.tvExporting.setText(getString(R.string.exporting, progress.intValue()));
            binding.sbExport.setExportProcess(progress.floatValue());
        });
        viewModel.exportedVideo.observe(this, video -> {
            // A null video means the cut failed.
            if (video != null) {
                showResult(video.name, video.url);
            } else {
                ErrorDialog.ErrorDialogFactory.newEmptyInstance().showDialog(getSupportFragmentManager(), ErrorDialog.class.getSimpleName());
            }
        });
        // A File result has no published Video, so its name and absolute path come from the file
        // itself.
        viewModel.outputFileLiveData.observe(this, file -> showResult(file.getName(), file.getAbsolutePath()));
        // Whenever the ad manager's adLoaded changes, the native ad is loaded again into
        // layoutNativeAds. The emitted value is not read.
        App.Instance.getApp().getNativeManager().adLoaded.observe(this, loaded -> {
            loadNativeAd(nativeAdHelper, ((ExportVideoBinding) getBinding()).layoutNativeAds);
        });
    }

    @Override
    public final void onLoadData() {
        ExportVideoBinding binding = (ExportVideoBinding) getBinding();
        binding.btnClose.setOnClickListener(new app.click.ActionClickListener3(4, this));
        binding.btnHome.setOnClickListener(new SecondaryClickListener(5, this));
        binding.btnPlay.setOnClickListener(new ActionClickListener(5, this));
        binding.btnFb.setOnClickListener(new ShareClickListener(4, this));
        binding.btnIns.setOnClickListener(new ClickActionListener(2, this));
        binding.btnTwitter.setOnClickListener(new ActionClickListener2(6, this));
        binding.btnYoutube.setOnClickListener(new app.albetia.ui.SecondaryClickListener(4, this));
        binding.btnMore.setOnClickListener(new ActionClickListener3(5, this));
    }

    /**
     * Switches from the progress state to the result: name, path, play and share buttons.
     */
    public final void showResult(String name, String path) {
        ExportVideoBinding binding = (ExportVideoBinding) getBinding();
        binding.tvVideoName.setText(name);
        binding.tvSavePath.setText(path);
        ViewUtils.show(binding.layoutHeader);
        ViewUtils.show(binding.tvSavePath);
        ViewUtils.show(binding.btnPlay);
        ViewUtils.show(binding.layoutShare);
        ViewUtils.hide(binding.ivGift);
        ViewUtils.hide(binding.layoutSeekBarProgress);
        binding.sbExport.complete();
        // Glide draws the preview from the saved file at path, so path must name a local file.
        Glide.with(this).load(new File(path)).into(binding.ivVideo);
        // Runs for every result shown, restored ones included. showIfEligible decides, using the
        // shared preferences, whether the dialog appears.
        RateDialog.Launcher.showIfEligible(getSupportFragmentManager(), sharedPref);
    }

    @Override
    public final void onBackPressed() {
        // While the cut runs, back asks first; onDiscard then cancels and leaves.
        if (getViewModel().isExporting) {
            new DiscardExportDialog().showDialog(getSupportFragmentManager(), DiscardExportDialog.class.getSimpleName());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDiscard() {
        // Stops the running ffmpeg job before finishing. The view model's onCleared also cancels
        // while isExporting is still set.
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
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Either value may be null. onInitialize treats a null key as absent, and only a non-null
        // result skips a fresh export.
        bundle.putParcelable("video_exported", getViewModel().exportedVideo.getValue());
        bundle.putSerializable("file_exported", getViewModel().outputFileLiveData.getValue());
    }
}
