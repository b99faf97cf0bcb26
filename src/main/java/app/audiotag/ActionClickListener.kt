/*
 * Turns one click into one of fifteen fixed actions: the integer actionId selects a branch, and
 * that branch casts the held target to the screen or dialog type it expects and calls into it. The
 * branches share no state with each other. They open dialogs, close or go back from screens,
 * switch a tab, retry a network load, gate a premium audio effect behind VIP or the unlock dialog,
 * or share an exported file with a single app through a FileProvider URI. The casts are unchecked,
 * so a mismatched id and target throws ClassCastException only when the view is clicked.
 */
package app.audiotag

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.confirmdialog.BecomeVipDialog
import app.confirmdialog.ConfirmWarningDialog
import androidx.fragment.app.DialogFragment
import app.duration.CustomDurationFragment
import app.peltelin.QuaveRioEditFragment
import app.music.adapter.MusicSelectFragment
import app.ui.ToastUtils
import app.util.ViewUtils
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity
import editor.effect.AudioEffectLoader
import feature.imageselect.ImageSelectFragment

class ActionClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each listener must be built with the target type its branch casts to; for example,
        // ActionClickListener(8, x) only works if x is a CustomDurationFragment.
        when (actionId) {
            0 -> {
                // Open AudioTagInfoDialog
                val fragmentManager = (target as QualityDialogFragment).childFragmentManager
                // The dialog goes on the child fragment manager, so it is nested under
                // QualityDialogFragment rather than added at activity level.
                AudioTagInfoDialog().show(fragmentManager, AudioTagInfoDialog::class.java.simpleName)
            }

            1 -> {
                (target as ExportedAudioActivity).finish()
            }

            2 -> {
                val fragment = target as MusicSelectFragment
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                val connectivityManager =
                    fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null active network counts as offline, and a network that is still connecting
                // already counts as online.
                val isConnected = activeNetwork?.isConnectedOrConnecting ?: false

                // When offline, only the no-internet layout and a toast are shown, and no load is
                // requested.
                if (!isConnected) {
                    ToastUtils.showToast(R.string.no_network, fragment)
                    ViewUtils.show(fragment.getBinding().layoutNoInternet)
                    fragment.getBinding().layoutLoadingError.setVisibility(View.GONE) // Hide on failure
                } else {
                    ViewUtils.show(fragment.getBinding().layoutLoading)
                    fragment.getBinding().layoutError.setVisibility(View.GONE) // Hide on success
                    // The loading layout is shown before the request starts, so it is visible
                    // while the request runs.
                    fragment.viewModel.loadData() // Request data
                }
            }

            3 -> {
                val dialog = target as BecomeVipDialog
                // The dialog is dismissed first and the listener is notified afterwards; if the
                // listener is null, the click only dismisses.
                dialog.dismiss()
                dialog.listener?.onClose()
            }

            4 -> {
                val activity = target as ExportEditVideoActivity
                val path = activity.viewModel.getOutputFile()
                // If there is no output file yet, the click does nothing.
                if (path != null) {
                    // setPackage limits the share to that one app instead of every app that
                    // accepts SEND.
                    val intent = Intent("android.intent.action.SEND").setPackage("com.facebook.katana")
                    intent.putExtra(
                        "android.intent.extra.STREAM",
                        FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", path)
                    )
                    intent.setType("video/*")
                    try {
                        activity.startActivity(Intent.createChooser(intent, "share_via"))
                    } catch (e: Exception) {
                        // A failed launch is only logged, and the screen stays as it is.
                        e.printStackTrace()
                    }
                }
            }

            5 -> {
                val activity = target as ExportMergeAudioActivity

                val file = activity.viewModel.getOutputFile()
                if (file != null) {
                    val intent = Intent("android.intent.action.SEND").setPackage("com.instagram.android")
                    intent.putExtra(
                        "android.intent.extra.STREAM",
                        FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                    )
                    // This is the same share flow as branch 4, but it sends the merged audio file
                    // with an audio MIME type.
                    intent.setType("audio/*")
                    try {
                        activity.startActivity(Intent.createChooser(intent, "share_via"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            6 -> {
                val activity = target as ExportMergeVideoActivity

                val file = activity.viewModel.getOutputFile()
                if (file != null) {
                    val intent = Intent("android.intent.action.SEND").setPackage("com.twitter.android")
                    intent.putExtra(
                        "android.intent.extra.STREAM",
                        FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                    )
                    // This is the same share flow as branch 4, applied to the merged video output.
                    intent.setType("video/*")
                    try {
                        activity.startActivity(Intent.createChooser(intent, "share_via"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                val fragment = target as ImageSelectFragment

                ConfirmWarningDialog().apply {
                    // The dialog learns its mode from the "TYPE" argument and is shown on the
                    // activity's fragment manager, not on the fragment's child manager.
                    arguments = bundleOf(Pair("TYPE", ConfirmWarningDialog.WarningType.DESELECT_ALL))
                    show(
                        fragment.requireActivity().supportFragmentManager,
                        "ConfirmWarningDialog"
                    )
                }
            }

            8 -> {
                (target as CustomDurationFragment).increaseValue()
            }

            9 -> {
                val fragment = target as QuaveRioEditFragment

                val quaveRioViewModel = fragment.viewModel
                // hasChanges is only ever set to true here and never cleared, so a true from an
                // earlier edit survives even after the value is put back to its initial value.
                if (quaveRioViewModel.currentValue.value != quaveRioViewModel.initialValue) {
                    quaveRioViewModel.hasChanges = true
                }
                // Back is pressed whether or not anything changed.
                fragment.requireActivity().onBackPressed()
            }

            10 -> {
                (target as MainActivity).selectTab(0)
            }

            11 -> {
                (target as EditVideoActivity).onBackPressed()
            }

            12 -> {
                val activity = target as AudioEffectActivity

                // Only filtered effects are gated. A non-filtered effect, or a filtered one for a
                // VIP user, goes straight to stopThen.
                if (activity.currentEffect.filtered) {
                    val sharedPref = activity.sharedPref
                    if (!sharedPref.isVip()) {
                        // Playback is paused before the unlock dialog appears. The return skips
                        // stopThen, so the effect is not applied from this click.
                        activity.pausePlayback()
                        UnlockForFreeDialog().apply { 
                            // The effect is passed under the key "effect", which
                            // UnlockForFreeDialog reads back with getSerializable in onInitViews.
                            arguments = bundleOf(Pair("effect", activity.currentEffect))
                            show(activity.supportFragmentManager, UnlockForFreeDialog::class.simpleName)
                        }
                        return
                    }
                }

                activity.stopThen(AudioEffectLoader(activity))
            }

            13 -> {
                (target as DialogFragment).dismiss()
            }

            else -> {
                // Every id not matched above lands here, including negative ids and ids of 14 or
                // more.
                val activity = target as VideoExportedActivity
                val file = (activity.file)  // function to get video file
                val intent = Intent("android.intent.action.SEND").setPackage("com.twitter.android")
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file))
                intent.setType("video/*")
                try {
                    activity.startActivity(Intent.createChooser(intent, "share_via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
