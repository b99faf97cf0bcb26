/*
 * Runs and shows the export of an edited video with its mixed-in audio tracks. On a fresh start,
 * onInitialize checks that the source video and every audio mixer item exist, then launches
 * ExportAudioCoroutine on the view model's scope, or shows an error dialog if a check fails.
 * Observers set up in onSetupViews watch the view model's selectedVideo, resultFile and progress
 * LiveData and move the screen from its progress state to its result state. onSaveInstanceState
 * stores the selected video and result file under the keys onInitialize reads, so a recreated
 * screen shows the stored result instead of exporting again.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.viewbinding.ViewBinding;

import util.DimensionUtils;
import androidx.lifecycle.ViewModelKt;

import app.audiotag.ActionClickListener;
import app.audiotag.ClickActions;
import app.binding.DiscardExportBinding;
import app.binding.ErrorFileBinding;
import app.binding.ExportVideoBinding;
import app.click.MultiClickListener;
import app.confirmdialog.DiscardExportDialog;
import app.confirmdialog.ErrorDialog;
import app.confirmdialog.ErrorFileDialog;
import app.confirmdialog.RateDialog;
import app.export.ExportAudioCoroutine;
import app.export.InjectableActivity;
import app.media.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.model.Video;
import app.player.BindingDialogFragment;
import app.preview.AudioMixerItem;
import app.ui.ClickHandler;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;

import com.arthenica.mobileffmpeg.FFmpeg;

import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;

import com.norderel.addmusictovideo.cache.SharedPref;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.Iterator;

import nativead.NativeAdHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExportEditVideoActivity extends InjectableActivity
        implements DiscardExportDialog.DiscardListener,
        ErrorDialog.ErrorDialogListener, ErrorFileDialog.ErrorFileListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The view model is created on the first getValue and kept in this activity's ViewModelStore,
     * using the default factory and creation extras, so it and its export state survive
     * configuration changes.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ExportEditVideoViewModel.class),
            new Function0() {
                @Override
                public final Object invoke() {
                    ViewModelStore viewModelStore = ExportEditVideoActivity.this.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                    return viewModelStore;
                }
            },
            new Function0() {
                @Override
                public final Object invoke() {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = ExportEditVideoActivity.this.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
            },
            new Function0() {
                @Override
                public final Object invoke() {
                    CreationExtras defaultViewModelCreationExtras = ExportEditVideoActivity.this.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                }
            }
    );
    /**
     * Must be assigned before adLoaded emits, because the ad observer throws
     * UninitializedPropertyAccessException while this is null.
     */
    public NativeAdHelper nativeAdHelper;
    /**
     * Read by showExportResult, which throws UninitializedPropertyAccessException if this is still
     * null.
     */
    public SharedPref sharedPref;

    public ExportEditVideoActivity() {
    }

    public final ExportEditVideoViewModel getViewModel() {
        return (ExportEditVideoViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Both the selectedVideo and resultFile observers call this, so it can run more than once;
     * each call redoes the same view changes and passes the prefs to RateDialog.Launcher again.
     */
    public final void showExportResult(String filename, String filepath) {
        ((ExportVideoBinding) this.getBinding()).tvVideoName.setText(filename);
        ((ExportVideoBinding) this.getBinding()).tvSavePath.setText(filepath);
        FrameLayout layoutHeader = ((ExportVideoBinding) this.getBinding()).layoutHeader;
        Intrinsics.checkNotNullExpressionValue(layoutHeader, "binding.layoutHeader");
        ViewUtils.show(layoutHeader);
        TextView tvSavePath = ((ExportVideoBinding) this.getBinding()).tvSavePath;
        Intrinsics.checkNotNullExpressionValue(tvSavePath, "binding.tvSavePath");
        ViewUtils.show(tvSavePath);
        FrameLayout btnPlay = ((ExportVideoBinding) this.getBinding()).btnPlay;
        Intrinsics.checkNotNullExpressionValue(btnPlay, "binding.btnPlay");
        ViewUtils.show(btnPlay);
        View ivGift = ((ExportVideoBinding) this.getBinding()).ivGift;
        Intrinsics.checkNotNullExpressionValue(ivGift, "binding.ivGift");
        // GONE, so the gif and progress row take no space once the result is shown.
        ivGift.setVisibility(View.GONE);
        View layoutSeekBarProgress = ((ExportVideoBinding) this.getBinding()).layoutSeekBarProgress;
        Intrinsics.checkNotNullExpressionValue(layoutSeekBarProgress, "binding.layoutSeekBarProgress");
        layoutSeekBarProgress.setVisibility(View.GONE);
        LinearLayout layoutShare = ((ExportVideoBinding) this.getBinding()).layoutShare;
        Intrinsics.checkNotNullExpressionValue(layoutShare, "binding.layoutShare");
        ViewUtils.show(layoutShare);
        ((ExportVideoBinding) this.getBinding()).sbExport.complete();
        // The shared preferences decide eligibility inside RateDialog.Launcher.showIfEligible;
        // nothing here checks it.
        int requestCode = RateDialog.DEFAULT_REQUEST_CODE;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        SharedPref prefs = this.sharedPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        } else {
            RateDialog.Launcher.showIfEligible(supportFragmentManager, prefs);
        }
    }

    /** The "more" button: the exported video to any app that takes a video. */
    public final void shareToOtherApps() {
        // Null until the view model has an output file; the button then does nothing.
        File file = this.getViewModel().getOutputFile();
        if (file != null) {
            // Sends the exported file as a single stream with a video MIME type, so only apps that
            // accept videos are offered in the chooser.
            android.content.Intent shareIntent = new android.content.Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.STREAM", AppUtils.getFileUri(this, file));
            shareIntent.setType("video/*");
            this.startActivity(android.content.Intent.createChooser(shareIntent, "share_via"));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        return ExportVideoBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public final void onBackPressed() {
        // While the export runs, back opens a discard dialog instead of leaving; leaving then
        // depends on the dialog calling onDiscard.
        if (this.getViewModel().processing) {
            BindingDialogFragment<DiscardExportBinding> dialog = new DiscardExportDialog();
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.showDialog(supportFragmentManager, DiscardExportDialog.class.getSimpleName());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfirm() {
        // Closes the screen without touching the export.
        this.finish();
    }

    @Override
    public final void onErrorConfirmed() {
        this.finish();
    }

    @Override
    public final void onDiscard() {
        // Cancels the running FFmpeg execution before finishing, so the export does not keep
        // working after the screen has closed.
        FFmpeg.cancel();
        this.finish();
    }

    @Override
    public final void onInitialize(Bundle savedInstanceState) {
        Video video;
        // Restored state takes priority over a new export: a stored video wins over a stored file.
        // Only when both are null, as on a first launch, does an export start.
        if (savedInstanceState != null) {
            video = (Video) savedInstanceState.getParcelable("video_exported");
        } else {
            video = null;
        }

        File file = (File) (savedInstanceState != null ? savedInstanceState.getSerializable("file_exported") : null);

        if (video != null) {
            // Setting this value triggers the observer registered in onSetupViews, which renders
            // the result.
            this.getViewModel().selectedVideo.setValue(video);
        } else if (file != null) {
            this.getViewModel().resultFile.setValue(file);
        } else {
            // Animated loading image from the app's assets; showExportResult hides this view again
            // once a result exists.
            Glide.with(this).load(Uri.parse("file:///android_asset/loading_export2.gif")).into(((ExportVideoBinding) this.getBinding()).ivGift);
            // Starts true, and any failed check sets it false. A BooleanRef is used because the
            // callbacks cannot assign a captured local.
            final Ref.BooleanRef proceed = new Ref.BooleanRef();
            proceed.element = true;
            // Gets whether the main video exists. Only then is each audio item checked, and a
            // missing main video fails at once. For example, with the video present and two audios
            // of which the second is missing, the second callback clears the flag and the error
            // dialog is shown.
            Function1 readyCheck = new Function1() {
                @Override
                public final Object invoke(Object o) {
                    boolean ready = (Boolean) o;
                    if (ready) {
                        int flag = ExportEditVideoActivity.DEFAULT_FLAG;
                        Iterator<AudioMixerItem> iterator = ExportEditVideoActivity.this.getViewModel().editInfo.audioMixerItems.iterator();

                        while (iterator.hasNext()) {
                            DimensionUtils.checkExists(iterator.next().audio, new Function1() {
                                @Override
                                public final Object invoke(Object o) {
                                    if (!(Boolean) o) {
                                        proceed.element = false;
                                    }

                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    } else {
                        proceed.element = false;
                    }

                    return Unit.INSTANCE;
                }
            };
            // The flag is read right after this call returns, so only results that the callbacks
            // deliver before then count.
            DimensionUtils.checkExists(this.getViewModel().editInfo.video, readyCheck);
            // Export only when none of the checks above cleared the flag.
            if (proceed.element) {
                ExportEditVideoViewModel model = this.getViewModel();
                // Runs the export in the view model's scope on the IO dispatcher, so it stays off
                // the main thread and is tied to the view model rather than to this activity
                // instance; its progress and result reach the screen through the observed
                // LiveData.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportAudioCoroutine(model, null));
            } else {
                // Shown when a source file is missing; no export is started.
                BindingDialogFragment<ErrorFileBinding> dialog = new ErrorFileDialog();
                FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                dialog.showDialog(supportFragmentManager, "ErrorFileDialog");
            }
        }

    }

    @Override
    public final void onLoadData() {
        ((ExportVideoBinding) this.getBinding()).btnClose.setOnClickListener(new ClickHandler(2, this));
        ((ExportVideoBinding) this.getBinding()).btnHome.setOnClickListener(new ViewClickListener(2, this));
        ((ExportVideoBinding) this.getBinding()).btnPlay.setOnClickListener(new ClickDispatcher(5, this));
        ((ExportVideoBinding) this.getBinding()).btnFb.setOnClickListener(new ActionClickListener(4, this));
        ((ExportVideoBinding) this.getBinding()).btnIns.setOnClickListener(new ClickActions(3, this));
        ((ExportVideoBinding) this.getBinding()).btnTwitter.setOnClickListener(new MultiClickListener(7, this));
        ((ExportVideoBinding) this.getBinding()).btnYoutube.setOnClickListener(new app.click.ActionClickListener(5, this));
        ((ExportVideoBinding) this.getBinding()).btnMore.setOnClickListener(view -> shareToOtherApps());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The superclass is called first so the framework state is saved, then both view model
        // values are stored as they are, null included. The keys must match the ones onInitialize
        // reads.
        super.onSaveInstanceState(outState);
        outState.putParcelable("video_exported", this.getViewModel().selectedVideo.getValue());
        outState.putSerializable("file_exported", this.getViewModel().resultFile.getValue());
    }

    @Override
    public final void onSetupViews() {
        ExportEditVideoViewModel model = this.getViewModel();
        // A non-null video fills the result view from its name, url and uri. A null value opens
        // the empty ErrorDialog instead, so setting selectedVideo to null counts as a failure.
        Function1 videoObserver = new Function1() {
            @Override
            public final Object invoke(Object o) {
                Video info = (Video) o;
                ExportEditVideoActivity activity = ExportEditVideoActivity.this;
                Unit shown;
                if (info != null) {
                    int flag = ExportEditVideoActivity.DEFAULT_FLAG;
                    activity.showExportResult(info.name, info.url);
                    Glide.with(activity).load(info.uri).into(((ExportVideoBinding) activity.getBinding()).ivVideo);
                    shown = Unit.INSTANCE;
                } else {
                    shown = null;
                }

                if (shown == null) {
                    int requestCode = ErrorDialog.DEFAULT_REQUEST_CODE;
                    BindingDialogFragment dialog = ErrorDialog.ErrorDialogFactory.newEmptyInstance();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.showDialog(supportFragmentManager, ErrorDialog.class.getSimpleName());
                }

                return Unit.INSTANCE;
            }
        };
        // Every observer here is tied to this activity's lifecycle, so updates only reach the
        // views while they exist.
        model.selectedVideo.observe(this, new FunctionObserver(videoObserver));
        ExportEditVideoViewModel fileModel = this.getViewModel();
        // Unlike the video observer, a null file is ignored and no error dialog is shown.
        Function1 fileObserver = new Function1() {
            @Override
            public final Object invoke(Object o) {
                File file = (File) o;
                int flag = ExportEditVideoActivity.DEFAULT_FLAG;
                ExportEditVideoActivity activity = ExportEditVideoActivity.this;
                if (file != null) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                    activity.showExportResult(name, absolutePath);
                    // The thumbnail is loaded from the exported file itself.
                    Glide.with(activity).load(file).into(((ExportVideoBinding) activity.getBinding()).ivVideo);
                }

                return Unit.INSTANCE;
            }
        };

        fileModel.resultFile.observe(this, new FunctionObserver(fileObserver));
        ExportEditVideoViewModel progressModel = this.getViewModel();
        // Values up to 100 update the text, for example 42 gives the exporting string formatted
        // with 42. The bar receives every value, including those above 100. A null value throws at
        // the not-null check.
        Function1 progressObserver = new Function1() {
            @Override
            public final Object invoke(Object o) {
                Integer it = (Integer) o;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                int percent = it;
                ExportEditVideoActivity activity = ExportEditVideoActivity.this;
                if (percent <= 100) {
                    ((ExportVideoBinding) activity.getBinding()).tvExporting.setText(activity.getString(R.string.exporting, it));
                }

                ((ExportVideoBinding) activity.getBinding()).sbExport.setExportProcess(it.intValue());
                return Unit.INSTANCE;
            }
        };
        progressModel.progress.observe(this, new FunctionObserver(progressObserver));
        App app = App.app;
        // The app-wide native ad manager's adLoaded LiveData; on each emission the ad is loaded
        // into layoutNativeAds through nativeAdHelper.
        LiveData adsReady = App.Instance.getApp().getNativeManager().adLoaded;
        adsReady.observe(this, new FunctionObserver(
                new Function1() {
                    @Override
                    public final Object invoke(Object o) {
                        Boolean ready = (Boolean) o;
                        ExportEditVideoActivity activity = ExportEditVideoActivity.this;
                        NativeAdHelper helper = activity.nativeAdHelper;
                        if (helper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                            throw null;
                        }

                        FrameLayout layoutNativeAds = ((ExportVideoBinding) activity.getBinding()).layoutNativeAds;
                        Intrinsics.checkNotNullExpressionValue(layoutNativeAds, "binding.layoutNativeAds");
                        activity.loadNativeAd(helper, layoutNativeAds);
                        return Unit.INSTANCE;
                    }
                }
        ));
    }
}
