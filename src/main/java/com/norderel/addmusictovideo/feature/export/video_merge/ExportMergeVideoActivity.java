/*
 * Takes the clip list from the intent into ExportMergeVideoViewModel. It then either restores a
 * result kept in saved state or checks the first clip and starts the merge. Observers on progress,
 * exportedVideo and exportedFile drive the screen: a percent updates the label and bar, a Video or
 * File shows the finished layout via showResult, and a null Video opens ErrorDialog. Back checks
 * the view model's isExporting flag before leaving. The saved-state keys written in
 * onSaveInstanceState must match those read in onInitialize.
 */
package com.norderel.addmusictovideo.feature.export.video_merge;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.binding.ExportVideoBinding;
import app.click.MiscClickListener;
import app.click.MultiClickListener;
import app.click.ViewClickDispatcher;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.ErrorFileDialog;
import app.confirmdialog.RateDialog;
import app.export.merge.ExportMergeBaseActivity;
import app.media.model.Video;
import app.ui.ClickHandler;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;
import app.util.ViewUtils;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.cache.SharedPref;
import com.supereffect.musictovideo.videoeditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import nativead.NativeAdHelper;
import util.DimensionUtils;

/**
 * Progress screen of a video merge: starts the merge on first start, then shows the saved video
 * with play, share, rate and home buttons.
 */
public final class ExportMergeVideoActivity extends ExportMergeBaseActivity implements DiscardExportDialog.DiscardListener, ErrorDialog.ErrorDialogListener, ErrorFileDialog.ErrorFileListener {
    public static final int COMPANION = 0;
    public static final int NO_RESULT = 0;

    public NativeAdHelper nativeAdHelper;
    public SharedPref sharedPref;

    /**
     * Built lazily from this activity's store, factory and extras, so getViewModel returns the
     * same instance for the activity across configuration changes.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportMergeVideoViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    public final ExportMergeVideoViewModel getViewModel() {
        return (ExportMergeVideoViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        return ExportVideoBinding.inflate(getLayoutInflater());
    }

    /**
     * A saved result is shown again; otherwise the merge starts once the first clip passes the check.
     */
    @Override
    public final void onInitialize(Bundle bundle) {
        ExportMergeVideoViewModel viewModel = getViewModel();
        // viewModel.videos is lateinit, so it is assigned before either branch can reach code that
        // reads it.
        ArrayList<Video> videos = getIntent().getParcelableArrayListExtra("videos");
        viewModel.videos = videos;
        // Both are null on a fresh start, so the merge runs. After recreation they hold the values
        // onSaveInstanceState wrote.
        Video video = bundle != null ? bundle.getParcelable("video_exported") : null;
        File file = bundle != null ? (File) bundle.getSerializable("file_exported") : null;
        // A saved Video takes precedence over a saved File. Either one reaches showResult through
        // its observer in onSetupViews.
        if (video != null) {
            viewModel.exportedVideo.setValue(video);
        } else if (file != null) {
            viewModel.exportedFile.setValue(file);
        } else {
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif")).into(((ExportVideoBinding) getBinding()).ivGift);
            // Only the first clip is checked, and get(0) throws on an empty list, so the intent
            // must carry at least one clip.
            DimensionUtils.checkVideoFile(videos.get(0), valid -> {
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
        ExportMergeVideoViewModel viewModel = getViewModel();
        // The view model already combines step offset and scale into progress. For example, offset
        // 50, scale 50 and a step at 40 give 50 + 40 * 50 / 100 = 70.
        viewModel.progress.observe(this, progress -> {
            ExportVideoBinding binding = (ExportVideoBinding) getBinding();
            binding.tvExporting.setText(getString(R.string.exporting, progress.intValue()));
            binding.sbExport.setExportProcess(progress.floatValue());
        });
        viewModel.exportedVideo.observe(this, video -> {
            // A null video means the merge failed.
            if (video != null) {
                showResult(video.name, video.url);
            } else {
                ErrorDialog.ErrorDialogFactory.newEmptyInstance().showDialog(getSupportFragmentManager(), ErrorDialog.class.getSimpleName());
            }
        });
        // A bare File has no Video entry, so the name and absolute path are taken from the file.
        viewModel.exportedFile.observe(this, file -> showResult(file.getName(), file.getAbsolutePath()));
        // Each change of adLoaded reloads the native ad into layoutNativeAds, whatever value it
        // carries.
        App.Instance.getApp().getNativeManager().adLoaded.observe(this, loaded -> {
            loadNativeAd(nativeAdHelper, ((ExportVideoBinding) getBinding()).layoutNativeAds);
        });
    }

    @Override
    public final void onLoadData() {
        ExportVideoBinding binding = (ExportVideoBinding) getBinding();
        binding.btnClose.setOnClickListener(new MiscClickListener(2, this));
        binding.btnHome.setOnClickListener(new ViewClickDispatcher(4, this));
        binding.btnPlay.setOnClickListener(new ClickHandler(4, this));
        binding.btnFb.setOnClickListener(new ViewClickListener(4, this));
        binding.btnIns.setOnClickListener(new ClickDispatcher(7, this));
        binding.btnTwitter.setOnClickListener(new ActionClickListener(6, this));
        binding.btnYoutube.setOnClickListener(new ClickActions(5, this));
        binding.btnMore.setOnClickListener(new MultiClickListener(9, this));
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
        // The preview is loaded from the file at path, so path must name a readable local file.
        Glide.with(this).load(new File(path)).into(binding.ivVideo);
        // Offered on every result shown, restored ones too. showIfEligible and the shared
        // preferences decide whether it appears.
        RateDialog.Launcher.showIfEligible(getSupportFragmentManager(), sharedPref);
    }

    @Override
    public final void onBackPressed() {
        // While the merge runs, back asks first; onDiscard then cancels and leaves.
        if (getViewModel().isExporting) {
            new DiscardExportDialog().showDialog(getSupportFragmentManager(), DiscardExportDialog.class.getSimpleName());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDiscard() {
        // Stops ffmpeg before leaving. The view model's onCleared also cancels while isExporting
        // is still true.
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
        bundle.putParcelable("video_exported", getViewModel().exportedVideo.getValue());
        // May store null for either key. onInitialize then treats it as absent, and only a saved
        // result prevents a new merge.
        bundle.putSerializable("file_exported", getViewModel().exportedFile.getValue());
    }
}
