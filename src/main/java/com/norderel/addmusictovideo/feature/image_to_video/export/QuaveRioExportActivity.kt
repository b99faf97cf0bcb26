/*
 * Runs a video export and then shows its result. onInitialize copies the project from the intent
 * into the view model and EditorState. It then either restores a finished result from saved state
 * or starts exportQuaveRio behind a loading animation. Event-bus ImageEffect events update the
 * progress percentage or start exportVideo on the IO dispatcher. The result observers switch the
 * layout to the finished view, and the play and share buttons act only once exportedVideoLive
 * holds a video. While isExporting is set, back presses open a discard dialog instead of leaving.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import animate.ImageEffect
import animate.ImageEffectBounce
import animate.ImageEffectSlide
import com.bumptech.glide.Glide
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.App
import editor.model.ImageThemeState as DataPreview
import editor.model.Resolution as QualityValue
import app.binding.ExportVideoBinding
import app.confirmdialog.DiscardExportDialog
import app.confirmdialog.ErrorDialog
import app.confirmdialog.RateDialog
import app.media.EditorState
import com.norderel.addmusictovideo.extension.show
import app.quaverio.QuaveRioInfo
import app.quaverio.InjectableActivity
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.media.model.Video
import nativead.NativeAdHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norderel.addmusictovideo.cache.SharedPref
import tracking.AppTracker

class QuaveRioExportActivity : InjectableActivity<ExportVideoBinding>(),
    DiscardExportDialog.DiscardListener,
    ErrorDialog.ErrorDialogListener {

    val viewModel: QuaveRioExportViewModel by viewModels()

    companion object {
        const val NO_REQUEST = 0
    }

    @Inject
    lateinit var sharedPref: SharedPref


    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    override fun createBinding() = ExportVideoBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel.apply {
            // The casts are unchecked and the audio extra uses !!, so a launch missing any of
            // these extras throws here.
            dataPreview =
                intent.getSerializableExtra("extra_data_preview") as DataPreview
            audioUrl = intent.getStringExtra("extra_audio_url")!!
            totalTime = intent.getIntExtra("extra_total_time", 0)
            qualityValue =
                intent.getSerializableExtra("extra_quality_value") as QualityValue
        }
        // Set before any export starts; onVideoPreviewEvent later reads videoFiles, totalDuration
        // and imageFiles from EditorState.
        EditorState.setProject(
            viewModel.totalTime,
            viewModel.dataPreview,
            viewModel.qualityValue
        )

        // A saved video wins over a saved file, and a new export starts only when neither was
        // saved, so recreating the screen after success does not export again.
        val exportedVideo: Video? =
            savedInstanceState?.getParcelable("exported_video")

        val exportedFile = savedInstanceState?.getSerializable("file_exported") as File?

        if (exportedVideo != null) {
            viewModel.exportedVideoLive.value = exportedVideo
        } else if (exportedFile != null) {
            viewModel.exportedFileLive.value = exportedFile
        } else {
            Glide.with(this)
                .load(Uri.parse("file:///android_asset/loading_export2.gif"))
                .into(binding.ivGift)
            // The job belongs to the view model's scope rather than the activity's.
            viewModel.viewModelScope.launch {
                viewModel.exportQuaveRio()
            }
        }


        // Each emission of the shared native-ad flag loads the ad into the layout again.
        App.app.nativeManager.getShowNativeAd.observe(this) {
            with(binding.layoutNativeAds) {
                loadNativeAd(nativeAdHelper, this)
            }
        }

    }

    override fun onLoadData() {
        binding.btnClose.setOnClickListener {
            AppTracker.trackEvent(EVENT_EXPORT_X)
            onBackPressed()
        }
        binding.btnHome.setOnClickListener {
            AppTracker.trackEvent(EVENT_EXPORT_HOME)
            finishApp()
        }

        // Like the share buttons below, this does nothing until exportedVideoLive has a value; a
        // result known only through exportedFileLive leaves them inert.
        binding.btnPlay.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_VIEW_VIDEO)
                openPlayVideo(it.uri, this)
            }
        }
        binding.btnFb.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_FACEBOOK)
                shareVideoToApp(it.uri, FACEBOOK_PACKAGE, this)
            }
        }
        binding.btnIns.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_INSTAGRAM)
                shareVideoToApp(it.uri, INSTAGRAM_PACKAGE, this)
            }
        }
        binding.btnTwitter.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_TWITTER)
                shareVideoToApp(it.uri, TWITTER_PACKAGE, this)
            }
        }
        binding.btnYoutube.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_YOUTUBE)
                shareVideoToApp(it.uri, YOUTUBE_PACKAGE, this)
            }
        }
        binding.btnMore.setOnClickListener {
            viewModel.exportedVideoLive.value?.let {
                AppTracker.trackEvent(EVENT_EXPORT_MORE)
                shareMoreVideo(it.uri, this)
            }
        }
    }

    override fun onSetupViews() {
        // A null video counts as a failed export and opens the error dialog, whose confirmation
        // finishes the screen through onErrorConfirmed.
        viewModel.exportedVideoLive.observe(this) { video ->
            if (video != null) {
                showExportResult(video.name, video.url)
                Glide.with(this)
                    .load(video.uri)
                    .into(binding.ivVideo)
            } else ErrorDialog.ErrorDialogFactory.newEmptyInstance().show(
                supportFragmentManager,
                ErrorDialog::class.java.simpleName
            )
        }

        // Shows the same result view for a restored file; a null file is ignored and raises no
        // error dialog.
        viewModel.exportedFileLive.observe(this) {
            if (it != null) {
                showExportResult(it.name, it.absolutePath)
                Glide.with(this)
                    .load(it)
                    .into(binding.ivVideo)
            }
        }
        // The value fills the format argument of R.string.exporting and drives the seek bar.
        viewModel.progressLive.observe(this) {
            binding.tvExporting.text = getString(R.string.exporting, it)
            binding.sbExport.setExportProcess(it)
        }

    }

    /**
     * Used by both result observers: it hides the loading image and progress bar, reveals the
     * result and share controls, and may offer the rating dialog.
     */
    private fun showExportResult(name: String?, url: String) {
        binding.tvVideoName.text = name
        binding.tvSavePath.text = url
        binding.layoutHeader.show()
        binding.tvSavePath.show()
        binding.btnPlay.show()
        binding.ivGift.visibility = View.GONE
        binding.layoutSeekBarProgress.visibility = View.GONE
        binding.layoutShare.show()
        binding.sbExport.hideBackgroundDone()
        RateDialog.Launcher.showIfEligible(supportFragmentManager, sharedPref)
    }

    /**
     * btnClose also comes through here, so closing mid-export asks for confirmation; onDiscard
     * then finishes the screen.
     */
    override fun onBackPressed() {
        if (viewModel.isExporting) {
            DiscardExportDialog().show(
                supportFragmentManager,
                DiscardExportDialog::class.java.simpleName
            )
        } else {
            super.onBackPressed()
        }
    }


    override fun onDiscard() {
        AppTracker.trackEventDiscard()
        finish()
    }

    override fun onErrorConfirmed() {
        finish()
    }

    /**
     * Either value may be null here; onInitialize reads both keys back to decide whether to export
     * again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("exported_video", viewModel.exportedVideoLive.value)
        outState.putSerializable("file_exported", viewModel.exportedFileLive.value)
    }

    /**
     * Delivered on the main thread, so the LiveData writes below are direct assignments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPreviewEvent(event: ImageEffect) {
        when (event) {
            is ImageEffectBounce -> {
                // The count of produced video files over totalDuration, as a percentage. Example:
                // 12 files with a totalDuration of 48 gives 25. The result goes to
                // progressPercentLive, not progressLive.
                val percent =
                    ((EditorState.videoFiles.size.toFloat() / EditorState.totalDuration) * 100).roundToInt()
                Timber.d("log_progress123: $percent")
                viewModel.progressPercentLive.value = percent
            }
            is ImageEffectSlide -> {
                // maxProgress rises by baseProgress only when baseProgress is positive. Example:
                // max 40 and base 10 give 50.
                val nextProgress = viewModel.maxProgress + viewModel.baseProgress
                if (nextProgress > viewModel.maxProgress) {
                    viewModel.maxProgress = nextProgress
                }
                // Takes the ratios, total time, current EditorState image files and audio path at
                // the moment of the event.
                val imageInfo = QuaveRioInfo(
                    viewModel.dataPreview.ratios,
                    viewModel.totalTime,
                    EditorState.imageFiles,
                    viewModel.audioUrl
                )
                // Runs the export on the IO dispatcher within the view model's scope.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.exportVideo(imageInfo)
                }
            }
        }
    }


}
