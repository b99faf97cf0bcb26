/*
 * Maps taps to screen actions through one `View.OnClickListener`, selected by an integer code and
 * cast to the matching target, the same way as the other click listener. Codes 2 and 4 to 12 each
 * have a branch. Every other code, including 1 and 3, falls to the else branch and finishes a
 * `VideoExportedActivity`, so the target must be of that type there. Branches dismiss dialogs,
 * toggle preview playback, report a fixed quality choice, scroll lists, open the store page, or
 * apply or gate stickers.
 */
package app.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity
import app.binding.ChangeStickerTimeBinding as FragmentStickerBinding
import app.feature.transition.TransitionFragment as EffectListFragment
import com.norderel.addmusictovideo.model.VideoEditInfo as VideoMedia
import app.canvas.RatioWarningDialog as NoticeDialog
import app.fragment.hilt.EditTimeTextFragment as PreviewFragment
import app.quaverio.QualityDialogFragment as ResolutionDialog
import app.sticker2.QuaveRioFragment as StickerPickerFragment
import app.confirmdialog.BecomeVipDialog as StickerVipDialog
import app.sticker.StickerFragment as StickerEditFragment
import editor.model.Quality as VideoResolution
import app.confirmdialog.ConfirmWarningDialog as ConfirmDialog

/**
 * `target` must be the class cast in the branch for `type`, or `onClick` throws
 * `ClassCastException`.
 */
class MiscClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            2 -> { // backPress
                (target as ExportMergeVideoActivity).onBackPressed()
            }
            4 -> {
                (target as NoticeDialog).dismiss()
            }
            5 -> {
                // Which player is queried depends on the media source. A `VideoMedia` source
                // checks `exoPlayer`, and anything else checks `mediaPlayer`. Pause and play are
                // then called on the view model either way.
                val player = (target as PreviewFragment).getEditTimeViewModel()
                if (player.mediaSource is VideoMedia) {
                    if (player.exoPlayer.isPlaying()) {
                        player.pause()
                    } else {
                        player.play()
                    }
                } else if (player.mediaPlayer.isPlaying()) {
                    player.pause()
                } else {
                    player.play()
                }
            }
            6 -> {
                val resolutionDialog = target as ResolutionDialog
                // This always reports HD. The dialog is dismissed first, and then the listener is
                // notified if one is set.
                val resolution = VideoResolution.HD
                resolutionDialog.dismiss()
                val listener = resolutionDialog.listener
                if (listener != null) {
                    listener.onQualitySelected(resolution)
                }
            }
            7 -> {
                ((target as StickerPickerFragment).binding as FragmentStickerBinding).sbCustomTime.plusLeft()
            }
            8 -> {
                val effectListFragment = target as EffectListFragment
                val layoutManager = effectListFragment.layoutManager
                val adapter = effectListFragment.effectAdapter
                // Both `!!` require the layout manager and adapter to exist. The selected item is
                // scrolled to the top edge with offset 0.
                layoutManager!!.scrollToPositionWithOffset(adapter!!.selectedPosition, 0)
                effectListFragment.updateButtonSelection(v)
            }
            9 -> {
                val activity = target as SettingActivity
                // This first tries the store app through the market scheme, with flags that keep
                // it out of this task's back stack.
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                try {
                    activity.startActivity(intent)
                    // The "rated" flag is stored only when the store app started. The web-page
                    // fallback below leaves it unset.
                    activity.sharedPref.sharedPref.edit().putBoolean("rated", true).apply()
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
                }
            }
            10 -> {
                (target as EditVideoActivity).exitEditor(false)
            }
            11 -> {
                val confirmDialog = target as ConfirmDialog
                // A missing callback is skipped, and the dialog closes in every case.
                confirmDialog.callback?.onConfirm()
                confirmDialog.dismiss()
            }
            12 -> {
                val stickerEditFragment = target as StickerEditFragment
                val sticker = stickerEditFragment.selectedSticker
                // A VIP sticker opens the VIP dialog and applies nothing. Otherwise the sticker is
                // marked applied and the host activity goes back.
                if (sticker != null && sticker.isVip()) {
                    val dialog = StickerVipDialog()
                    val supportFragmentManager = stickerEditFragment.requireActivity().supportFragmentManager
                    dialog.show(supportFragmentManager, "StickerVIPDialog")
                } else {
                    stickerEditFragment.editViewModel.stickerApplied = true
                    stickerEditFragment.hostActivity.onBackPressed()
                }
            }
            else ->  {
                (target as VideoExportedActivity).finish()
            }
        }
    }
}
