/*
 * Handles clicks for many screens with a single listener class, where the integer kind picks a
 * branch and target is cast to the type that branch expects. Whoever constructs the listener sets
 * the pairing of kind and target. A target of the wrong type for its kind fails with
 * ClassCastException at click time, not at construction. Any kind outside 1 to 12, including zero
 * and negatives, falls to the last branch, which expects a VideoExportedActivity.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityEditBinding
import app.binding.ChangeStickerTimeBinding
import com.norderel.addmusictovideo.databinding.FragmentBottomPlayAudioBinding
import app.binding.HomeBinding
import app.confirmdialog.AccessPermissionDialog
import app.feature.HomeFragment
import app.fragment3.ImageEditFragment
import app.quaverio.QualityDialogFragment
import app.sticker2.QuaveRioFragment
import app.ui.BottomPlayAudioFragment
import app.videoedit.EditVideoFragment
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.setting.FeedbackActivity
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity
import editor.model.Quality
import com.norderel.addmusictovideo.feature.video_edit.ui.UnlimitedSoundsDialog
/**
 * target is kept as Any, so nothing checks it against kind until onClick runs.
 */
class ViewClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> with(target as BottomPlayAudioFragment) {
                with(binding as FragmentBottomPlayAudioBinding) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The current tvDes text is copied under the label "Copied Text" and replaces
                    // whatever clip was on the clipboard before.
                    val clip = ClipData.newPlainText("Copied Text", tvDes.text.toString())
                    clipboard.setPrimaryClip(clip)
                }
            }
            2 -> with(target as AccessPermissionDialog) {
                dismiss()
            }
            3 -> with(target as ExportMergeAudioActivity) {
                onBackPressed()
            }
            4 -> with(target as ExportMergeVideoActivity) {
                // MainActivity is started with no intent flags added here, and this activity is
                // not finished.
                startActivity(Intent(this, MainActivity::class.java))
            }
            5 -> with(target as HomeFragment) {
                with(binding as HomeBinding) {
                    // The index passed to smoothScrollToPosition is one less than the value
                    // findFirstVisibleItemPosition returns.
                    val firstVisible = (rvItems.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // The guard stops the index from becoming negative at the top of the list, and
                    // it also skips the -1 that findFirstVisibleItemPosition returns when nothing
                    // is visible. For example, with item 3 first visible, the list scrolls
                    // smoothly to item 2.
                    if (firstVisible > 0) rvItems.smoothScrollToPosition(firstVisible - 1)
                }
            }
            6 -> with(target as ImageEditFragment) {
                // Back handling is handed to the host activity rather than done by the fragment
                // itself.
                requireActivity().onBackPressed()
            }
            7 -> with(target as QualityDialogFragment) {
                // The reported quality is fixed at SD in this branch.
                val selectedQuality = Quality.SD
                // dismiss() runs before the listener is told, unlike the UnlimitedSoundsDialog
                // branch, which notifies first.
                dismiss()
                // When listener is null, the dialog still closes but no quality is reported.
                listener?.onQualitySelected(selectedQuality)
            }
            8 -> with(target as QuaveRioFragment) {
                with(binding as ChangeStickerTimeBinding) {
                    sbCustomTime.reduceLeft()
                }
            }
            9 -> with(target as SettingActivity) {
                startActivity(Intent(this, FeedbackActivity::class.java))
            }
            10 -> with(target as EditVideoActivity) {
                with(binding as ActivityEditBinding) {
                    // Jump to two seconds before the end
                    if (addMusicToVideoView.totalDuration > 2000) {
                        // For example, a totalDuration of 10000 seeks to 8000. Durations of 2000
                        // or less leave the timeline where it is.
                        val position = addMusicToVideoView.totalDuration - 2000
                        addMusicToVideoView.timeline.seekTo(position)
                        // The listener receives currentFocusDuration as the view holds it after
                        // the seek, not the computed position.
                        addMusicToVideoView.addMusicViewListener?.onProgress(addMusicToVideoView.currentFocusDuration)
                    }
                }
            }
            11 -> with(target as UnlimitedSoundsDialog) {
                // The listener is called before dismiss() here.
                listener?.onConfirm()
                // The dialog is dismissed whether or not a listener was set.
                dismiss()
            }
            12 -> with(target as EditVideoFragment) {
                requireActivity().onBackPressed()
            }
            else -> with(target as VideoExportedActivity) {
                // This branch also starts MainActivity without finishing the current activity.
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

}
