/*
 * Turns taps on many screens into screen-specific actions through one `View.OnClickListener`,
 * chosen by an integer code given at construction. Each branch casts the stored target and then
 * dismisses dialogs, goes back, shares exported files to a fixed app, toggles playback or opens
 * other screens. The class holds no state beyond the code and the target.
 */
package app.click

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinActivity
import com.norderel.addmusictovideo.feature.video_to_audio.ExportClickHandler
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import app.sheet.AddTextDialog
import app.ads2.AdManager
import androidx.core.os.bundleOf
import app.media.AudioBitrate as BitRate
import app.media.AppUtils.shareFile
import app.confirmdialog.DiscardExportDialog
import app.preview.AudioMixerItem
import app.audiotag.QualityDialogFragment
import app.duration.DurationDialogFragment
import app.trim.TrimDialog
import app.feature.voicerecord.VoiceRecordFragment
import java.io.File

/**
 * Dispatches on type, and target must be the class cast in that branch, or a ClassCastException is
 * thrown. Every unmatched type, including negatives, runs the PelroLinActivity branch.
 */
class ActionClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * Only the branch matching `type` runs, so a single instance always performs the same action.
     */
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val qualityDialogFragment = target as QualityDialogFragment
                // Picks the bit rate at index 2, notifies the listener if one is set, and only
                // then calls dismiss().
                qualityDialogFragment.qualityViewModel.audioInfo.bitrate = qualityDialogFragment.qualityViewModel.bitRates[2] as BitRate

                val listener = qualityDialogFragment.listener
                if (listener != null) {
                    listener.onQualitySelected(qualityDialogFragment.qualityViewModel.audioInfo)
                }

                qualityDialogFragment.dismiss()
            }
            2 -> { // shareIntentToInstagram
                // The shared file is exposed through a `FileProvider` content URI using the
                // authority `packageName + ".fileprovider"`, and the intent is limited to the
                // Instagram package. A failure to start the chooser is only printed.
                val exportedAudioActivity = target as ExportedAudioActivity
                val newFile = File(exportedAudioActivity.viewModel.audioItem.url)
                val instagramIntent = Intent("android.intent.action.SEND").setPackage("com.instagram.android")
                instagramIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(exportedAudioActivity, exportedAudioActivity.packageName + ".fileprovider", newFile))
                instagramIntent.type = "video/*"
                try {
                    exportedAudioActivity.startActivity(Intent.createChooser(instagramIntent, "share_via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                (target as SelectMusicActivity).onBackPressed()
            }
            4 -> {
                (target as DiscardExportDialog).dismiss()
            }
            5 -> { // shareIntentToYoutube
                val exportEditVideoActivity = target as ExportEditVideoActivity
                // When the view model has no output file, the tap does nothing.
                val newFile = exportEditVideoActivity.viewModel.outputFile()
                if (newFile != null) {
                    // This branch mirrors the Instagram share but targets the YouTube package, and
                    // it does so only when an output file exists.
                    val youtubeIntent = Intent("android.intent.action.SEND").setPackage("com.google.android.youtube")
                    youtubeIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(exportEditVideoActivity, exportEditVideoActivity.packageName + ".fileprovider", newFile))
                    youtubeIntent.type = "video/*"
                    try {
                        exportEditVideoActivity.startActivity(Intent.createChooser(youtubeIntent, "share_via"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            6 -> { // shareIntent
                // A null output path skips sharing, and `target` is smart-cast for the `shareFile`
                // call.
                val externalPath = (target as ExportMergeAudioActivity).viewModel.outputFile()
                if (externalPath != null) {
                    shareFile(target, externalPath)
                }
            }
            7 -> { // back
                (target as ImageSelectActivity).onBackPressed()
            }
             8-> {
                (target as AddTextDialog).binding.viewPager.setCurrentItem(1)
              }
             9-> {
                 val durationDialogFragment = target as DurationDialogFragment
                 val model = durationDialogFragment.quaveRioViewModel
                 // Both LiveData values must be set before the tap, or `!!` throws. The duration
                 // is applied through `quaveRioViewModel` before the dialog closes.
                 val applyToAll: Boolean = durationDialogFragment.durationViewModel.applyToAll.value!!
                 val duration: Int = durationDialogFragment.durationViewModel.duration.value!!
                 model.updateDuration(duration, applyToAll)
                 durationDialogFragment.dismiss()
              }
            10 -> {
                // This bare cast smart-casts `target` so it can start the VIP screen as a context.
                target as MainActivity
                target.startActivity(Intent(target, VIPActivity::class.java))
            }
            11 -> {
                (target as EditVideoActivity).pauseVideo()
                val audio = (target.viewModel.selectedItem.value as AudioMixerItem).audio
                val dialog = TrimDialog()
                // The audio is handed to the dialog through its arguments under the key
                // "arg_audio".
                dialog.setArguments(bundleOf(Pair("arg_audio", audio)))
                dialog.show(target.supportFragmentManager, "TrimFragment")
            }
            12 -> {
                val audio = target as AudioEffectActivity
                // While busy, the tap is ignored. Otherwise it pauses a playing player and starts
                // a stopped one.
                if (!audio.isBusy && audio.isPlaying) {
                    audio.pausePlayer()
                } else if (!audio.isBusy) {
                    audio.startPlayer()
                }
            }
            13 -> {
                target as VoiceRecordFragment
                Log.d("VoiceRecordFragment", "initListener: " + target.recorder.isRecording())
                // An active recording is stopped. Otherwise the listener, if one is set, is told
                // to cancel.
                if (target.recorder.isRecording()) {
                    target.recorder.stopRecording()
                } else {
                    target.listener?.onCancel()
                }
            }
            else -> {
                // This is the fallback for every other code. It hands the activity and a new
                // `ExportClickHandler` to `AdManager.showAd`.
                val pelroLinActivity = target as PelroLinActivity
                AdManager.showAd(pelroLinActivity, ExportClickHandler(pelroLinActivity))
            }
        }
    }
}
