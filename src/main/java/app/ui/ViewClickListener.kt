/*
 * Routes view clicks from many screens through a single listener. Each instance holds an integer
 * clickId and a target object. onClick chooses a branch by the id, casts target to the type that
 * branch expects and calls into it. Ids 0 to 10 map to fixed screen types, and every other id
 * falls through to the VideoExportedActivity branch, so the id and target must be created as a
 * matching pair. The branches cover download gating, dialog dismissal, navigation, playback
 * toggling, sharing a video through a FileProvider URI, and opening a tutorial.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.binding.ChangeStickerTimeBinding
import util.DimensionUtils
import app.confirmdialog.BecomeVipDialog
import app.feature.HomeFragment
import app.feature.transition.TransitionUnlockVipDialog
import app.peltelin.QuaveRioEditFragment
import app.media.model.Audio
import app.media.model.OnlineSong
import app.sticker2.QuaveRioFragment
import com.norderel.addmusictovideo.feature.tutorial.TutorialDialog
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity

/**
 * clickId picks the branch in onClick, and target must be an instance of that branch's type,
 * otherwise the cast throws ClassCastException.
 */
class ViewClickListener(val clickId : Int, val target : Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            //region BottomPlayAudioFragment
            0 -> {
                val target = (target as BottomPlayAudioFragment)
                val connectMgr =  target.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectMgr.getActiveNetworkInfo()
                // With no active network, the device counts as not connected, so a toast is shown
                // instead of any dialog.
                val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true

                if (!isConnected) {
                    DimensionUtils.showToast(R.string.msg_check_internet_to_download, target)
                } else {
                    val song = target.getViewModel().currentSong.getValue()
                    // Only an OnlineSong with status 0 opens a dialog: type 0 asks for VIP, and
                    // any other type asks to download. Other statuses, such as an ongoing
                    // download, do nothing.
                    if (song is OnlineSong) {
                        if (song.status == 0) {
                            if (song.type == 0) {
                                target.getViewModel().showVipDialog.value = true

                            } else {
                                target.getViewModel().showDownloadDialog.value = true
                            }
                        }
                    }
                }
            }
            //endregion

            //region BecomeVipDialog
            1 -> {
                val target = target as BecomeVipDialog
                target.dismiss()
            }
            //endregion

            //region ExportEditVideoActivity
            2 -> {
                val target = target as ExportEditVideoActivity
                target.startActivity(Intent(target, MainActivity::class.java))
            }
            //endregion

            //region ExportMergeAudioActivity
            3 -> {
                (target as ExportMergeAudioActivity).getExoPlayerWrapper().togglePlayback()
            }
            //endregion

            //region ExportMergeVideoActivity
            4 -> {
                val target = target as ExportMergeVideoActivity
                val file = target.getViewModel().outputFile

                // If there is no outputFile yet, the click does nothing.
                if (file != null) {
                    // The SEND intent is limited to a single app package, and the chooser below
                    // wraps it.
                    val intent: Intent = Intent("android.intent.action.SEND").setPackage("com.facebook.katana")
                    // The authority is the app's package name plus .fileprovider, which must match
                    // a FileProvider declared for this app, or getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(target, target.getPackageName().toString() + ".fileprovider", file)
                    intent.putExtra("android.intent.extra.STREAM", photoURI)
                    intent.type = "video/*"

                    // If no activity can take the chooser, the exception is printed and the click
                    // ends without a crash.
                    try {
                        target.startActivity(Intent.createChooser(intent, "share_via"))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            //endregion

            //region HomeFragment
            5 -> {
                val target = target as HomeFragment
                // The lambda shows an ad through AdManager with OpenImageSelectAction as the
                // follow-up, and it is handed to requestPermissionsThen.
                target.requestPermissionsThen { app.ads2.AdManager.showAd(target.requireActivity(), app.feature.OpenImageSelectAction(target)) }
            }
            //endregion

            //region QuaveRioEditFragment
            6 -> {
                val target = target as QuaveRioEditFragment
                // If no audio is selected, the click is ignored.
                val audio: Audio = target.viewModel.selectedAudio.value ?: return
                CutAudioActivity.start(target.requireActivity(), audio, 1)
            }
            //endregion

            //region QuaveRioFragment
            7 -> {
                ((target as QuaveRioFragment).getBinding() as ChangeStickerTimeBinding).sbCustomTime.reduceRight()
            }
            //endregion

            //region TransitionUnlockVipDialog
            8 -> {
                val target = target as TransitionUnlockVipDialog
                target.dismiss()
            }
            //endregion

            //region SettingActivity
            9 -> {
                (target as SettingActivity).startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy")))
            }
            //endregion

            //region EditVideoActivity
            10 -> {
                val target = target as EditVideoActivity
                // Each click creates a new TutorialDialog and shows it in the support fragment
                // manager under the tag TutorialDialog.
                val tutorialDialog = TutorialDialog()
                val supportFragmentManager = target.supportFragmentManager
                tutorialDialog.show(supportFragmentManager, "TutorialDialog")
            }
            //endregion

            //region VideoExportedActivity
            else -> {
                // Any id outside 0 to 10 lands here, so this branch assumes a
                // VideoExportedActivity target; its share steps are the same as for id 4.
                val target = target as VideoExportedActivity
                val file = target.file
                val intent: Intent = Intent("android.intent.action.SEND").setPackage("com.facebook.katana")
                val photoURI: Uri = FileProvider.getUriForFile(target, target.getPackageName().toString() + ".fileprovider", file)
                intent.putExtra("android.intent.extra.STREAM", photoURI)
                intent.type = "video/*"

                try {
                    target.startActivity(Intent.createChooser(intent, "share_via"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            //endregion
        }

    }

}
