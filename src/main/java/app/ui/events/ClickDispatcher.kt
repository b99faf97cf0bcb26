/*
 * Routes one View click to one of several screen actions, chosen by an integer code and applied to
 * a target object fixed at construction. onClick casts target to the type that code expects, so
 * each code must be paired with the matching target or the cast throws ClassCastException. The
 * branches dismiss dialogs, finish or start activities, share an exported file through
 * FileProvider, toggle audio playback or a mixer panel, or copy edited text and style onto a
 * TextSticker and pass it to AddTextDialog.onConfirm. Any code with no branch of its own,
 * including 3 and anything above 14, falls to the final branch, which expects a
 * VideoExportedActivity.
 */
package app.ui.events

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import app.ui.BottomPlayAudioFragment
import app.audiotag.AudioTagInfoDialog
import app.confirmdialog.BecomeVipDialog
import app.duration.CustomDurationFragment
import app.feature.transition.TransitionUnlockVipDialog
import app.peltelin.QuaveRioEditFragment
import util.DimensionUtils
import app.sheet.AddTextDialog
import app.sticker2.QuaveRioFragment
import app.text.DefaultTypeface
import app.util.ViewUtils
import app.binding.ActivityEditBinding
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.VideoEditInfo
import sticker.TextSticker

/**
 * kind picks the branch in onClick and target is the object that branch acts on; both are set
 * once, so one instance serves one kind of click.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * The clicked view is used only by kind 8, to hide the keyboard before the text is read.
     */
    override fun onClick(view: View) {
        when (kind) {
            // AudioTagInfoDialog: dismiss
            1 -> { (target as AudioTagInfoDialog).dismiss() }

            // ExportedAudioActivity: finish()
            2 -> { (target as ExportedAudioActivity).finish() }

            // BecomeVipDialog: dismiss + listener.onClose()
            4 -> { (target as BecomeVipDialog).dismiss(); (target as BecomeVipDialog).listener?.onClose() }

            // ExportEditVideoActivity: open exported video preview
            5 -> {
                (target as ExportEditVideoActivity).let { activity ->
                    activity.viewModel.outputFile()?.let { file -> activity.startActivity(Intent(activity, VideoExportedActivity::class.java).putExtra("arg_file", file)) }
                }
            }

            // ExportMergeAudioActivity: share to Facebook
            6 -> {
                (target as ExportMergeAudioActivity).let { activity ->
                    activity.viewModel.outputFile()?.let { file ->
                        val intent = Intent("android.intent.action.SEND").setPackage("com.facebook.katana")
                        // The authority is packageName plus ".fileprovider" and must match a
                        // provider the app declares, or getUriForFile throws
                        // IllegalArgumentException; that call sits outside the try below, so such
                        // an error is not caught there.
                        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "video/*"
                        try {
                            // Any exception from startActivity is only printed, so a failed share
                            // leaves the screen unchanged with no message to the user.
                            activity.startActivity(Intent.createChooser(intent, "share_via"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // ExportMergeVideoActivity: share to Instagram
            7 -> {
                (target as ExportMergeVideoActivity).let { activity ->
                    activity.viewModel.outputFile()?.let { file ->
                        val intent = Intent("android.intent.action.SEND").setPackage("com.instagram.android")
                        // These are the same sharing steps as kind 6, but restricted to a
                        // different package. The file comes from the ExportMergeVideoActivity view
                        // model, and a null file skips sharing.
                        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "video/*"
                        try {
                            activity.startActivity(Intent.createChooser(intent, "share_via"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // AddTextDialog: apply text -> invoke(onConfirm)
            8 -> {
                (target as AddTextDialog).let { dialog ->
                    dialog.hideKeyboard(view)
                    // fromExisting chooses between editing the sticker held in videoItem and
                    // building a new one from the typed text. If fromExisting is set but videoItem
                    // is null, nothing is confirmed, yet the dialog is still dismissed below.
                    if (dialog.fromExisting) {
                        val existing = dialog.videoItem
                        if (existing != null) {
                            existing.isVisible = dialog.pageViewModel.isVisible
                            existing.posX = dialog.pageViewModel.startTime
                            existing.posY = dialog.pageViewModel.endTime
                            existing.isEdited = true
                            // The sticker takes the page's style object itself, so the text, width
                            // and height written next also change pageViewModel.pageData.
                            existing.style = dialog.pageViewModel.pageData
                            val text = dialog.binding.editText.text.toString()
                            val width = dialog.binding.editText.width
                            val height = dialog.binding.editText.height
                            val s = existing.style
                            s.text = text
                            s.width = width
                            s.height = height

                            val fontSize = s.textSize
                            val context = existing.context
                            // The style size is scaled to pixels by the font scale, e.g. textSize
                            // 16 with scaledDensity 2.0 gives a paint size of 32.
                            val textSizeNew = fontSize * context.resources.displayMetrics.scaledDensity
                            val textPaint = existing.paint
                            textPaint.textSize = textSizeNew
                            val style = existing.style
                            existing.width = style.width
                            existing.height = style.height
                            existing.text = style.text
                            // Padding and margin are kept in dp in the style and converted to
                            // pixels for the sticker.
                            existing.padding = DimensionUtils.dpToPx(context, style.padding)

                            existing.margin = DimensionUtils.dpToPx(context, existing.style.margin)
                            existing.shadow = existing.style.shadow
                            // The sticker's shadow colour is taken from the style's
                            // backgroundColor, not from a separate shadow field.
                            val shadowColor = existing.style.backgroundColor
                            val textColor = existing.style.textColor
                            existing.textAlpha = existing.style.textAlpha
                            existing.shadowColor = shadowColor
                            existing.backgroundAlpha = existing.style.backgroundAlpha
                            existing.hasBackground = existing.style.hasBackground
                            existing.textColor = textColor
                            // An empty or null fontPath uses DefaultTypeface. Otherwise the font
                            // is loaded from assets on every confirm, and an asset path that does
                            // not exist makes createFromAsset throw.
                            textPaint.typeface = if (TextUtils.isEmpty(existing.style.fontPath)) DefaultTypeface.typeface else Typeface.createFromAsset(context.assets, existing.style.fontPath)

                            // Other alignment values leave the current alignment unchanged
                            when (existing.style.align) {
                                // Style align codes 2, 3 and 4 map to normal, opposite and centre
                                // alignment.
                                2 -> existing.alignment = Layout.Alignment.ALIGN_NORMAL
                                3 -> existing.alignment = Layout.Alignment.ALIGN_OPPOSITE
                                4 -> existing.alignment = Layout.Alignment.ALIGN_CENTER
                            }
                            textPaint.shader = existing.style.shader
                            // updateLayout is called only after every field above has been
                            // assigned, so it sees the complete new style.
                            existing.updateLayout()
                            // onConfirm is reached through the AddTextDialog type rather than this
                            // dialog instance. Here it receives the edited sticker and true.
                            AddTextDialog.onConfirm.invoke(existing, dialog.fromExisting)
                        }
                    } else {
                        // On the new-sticker path, empty text creates nothing, but the dialog is
                        // still dismissed.
                        val text = dialog.binding.editText.text.toString()
                        if (!TextUtils.isEmpty(text)) {
                            val style = dialog.pageViewModel.pageData
                            style.text = text
                            style.width = dialog.binding.editText.width
                            style.height = dialog.binding.editText.height
                            // The text colour is read from the EditText's current colour,
                            // overriding whatever pageData held.
                            style.textColor = dialog.binding.editText.currentTextColor
                            // requireActivity throws if the dialog is no longer attached when the
                            // click arrives.
                            val newItem = TextSticker(dialog.requireActivity(), style)
                            newItem.isVisible = dialog.pageViewModel.isVisible
                            newItem.posX = dialog.pageViewModel.startTime
                            // Without an end time, fall back to the duration of the edited media
                            if (dialog.pageViewModel.endTime == 0) {
                                // An endTime of 0 is replaced by the media duration, e.g. an Audio
                                // lasting 5000 sets endTime to 5000. The new value is written back
                                // into the page view model, not only into the sticker.
                                val value = dialog.pageViewModel.media
                                if (value is Audio) {
                                    (dialog.pageViewModel).endTime = (dialog.pageViewModel.media as Audio).duration
                                } else if (value is VideoEditInfo) {
                                    (dialog.pageViewModel).endTime = (dialog.pageViewModel.media as VideoEditInfo).video.duration
                                }
                            }
                            // If endTime was 0 and the media is neither Audio nor VideoEditInfo,
                            // posY stays 0.
                            newItem.posY = dialog.pageViewModel.endTime
                            AddTextDialog.onConfirm.invoke(newItem, dialog.fromExisting)
                        }
                    }
                    // The dialog is dismissed on every kind-8 path, whether or not a sticker was
                    // confirmed.
                    dialog.dismiss()
                }
            }

            // CustomDurationFragment: decrease value
            9 -> { (target as CustomDurationFragment).decreaseValue() }

            // QuaveRioEditFragment: back
            10 -> { (target as QuaveRioEditFragment).requireActivity().onBackPressed() }

            // QuaveRioFragment: play/pause audio preview
            11 -> {
                (target as QuaveRioFragment).let {
                    // Toggles the preview using the mediaPlayer owned by the audio view model.
                    val viewModel = it.getAudioViewModel()
                    val player = viewModel.mediaPlayer
                    if (player.isPlaying) {
                        if (player.isPlaying) {
                            player.pause()
                            // Removing progressRunnable from the handler stops progress updates
                            // while paused. Setting playingState to false tells observers the
                            // preview is paused.
                            viewModel.handler.value.removeCallbacks(viewModel.progressRunnable)
                            viewModel.playingState.value = false
                        }
                    } else {
                        // When nothing is playing, playback is started through the view model's
                        // play().
                        viewModel.play()
                    }
                }
            }

            // TransitionUnlockVipDialog: close + open VIP
            12 -> {
                (target as TransitionUnlockVipDialog).let {
                    // The unlock dialog is dismissed before the VIP screen is started with its
                    // context.
                    it.dismiss()
                    VIPActivity.Launcher.start(it.requireContext())
                }
            }

            // SettingActivity: open Terms & Conditions page
            13 -> {
                (target as SettingActivity).let { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms"))) }
            }

            // EditVideoActivity: expand/collapse the mixer
            14 -> {
                (target as EditVideoActivity).let {
                    (it.binding as ActivityEditBinding).mixerView.let { b ->
                        if (b.mixerContainer.isExpanded) b.collapse() else b.expand(false)
                    }
                }
            }

            // VideoExportedActivity: share exported video to Instagram
            else -> {
                (target as VideoExportedActivity).let {
                    // The file comes from the activity, not a view model, so there is no null
                    // check before getUriForFile. The sharing steps are the same as for kind 7.
                    val file = it.file
                    val intent = Intent("android.intent.action.SEND").setPackage("com.instagram.android")
                    val uri = FileProvider.getUriForFile(it, "${it.packageName}.fileprovider", file)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "video/*"
                    try {
                        it.startActivity(Intent.createChooser(intent, "share_via"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
