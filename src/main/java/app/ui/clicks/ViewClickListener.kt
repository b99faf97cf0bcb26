/*
 * Routes a click to one of fourteen actions chosen by the integer clickType, and casts target to
 * the type that action needs. If clickType and target's type don't match, the click throws
 * ClassCastException. The actions dismiss dialogs, open screens, clear a search field, share an
 * exported file, apply a transition, or toggle playback. Any clickType outside 1 to 13 treats
 * target as a VIPActivity and starts a purchase through its billingManager.
 */
package app.ui.clicks

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.ExportBinding
import com.norderel.addmusictovideo.databinding.ActivitySearchMusicBinding as SearchMusicBinding
import app.confirmdialog.ConfirmWarningDialog
import convertdialog.ConvertDialog
import app.effect.EffectNoticeDialog
import app.jallanix.FadeFragment
import app.feature.transition.TransitionFragment
import app.feature.transition.TransitionUnlockVipDialog
import app.fragment.hilt.EditTimeTextFragment
import app.media.AppUtils
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipMusicDialog as OptionsDialogFragment
import app.sticker.VideoEditFragment
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_cut.VideoCutFragment
import com.norderel.addmusictovideo.feature.video_edit.ui.UnlimitedSoundsDialog
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity

/**
 * target is typed Any, so the caller must pair each clickType with the matching object.
 */
class ViewClickListener(private val clickType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
                         1 -> {
                (target as CutAudioActivity).showFragment(FadeFragment(), "FadeFragment")
             }
                         2 -> (target as EffectNoticeDialog).dismiss()
                         3 -> {
                val activity = target as SearchMusicActivity
                val binding = activity.binding as SearchMusicBinding
                // An empty field does nothing at all, so the keyboard is not hidden in that case.
                if (!TextUtils.isEmpty(binding.edtSearch.text)) {
                    binding.edtSearch.setText("")
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When nothing has focus, the fallback is a new View that isn't attached, so
                    // its window token is null.
                    imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    // After the query is cleared, the full song list is put back into the adapter,
                    // but only if songs already holds a value.
                    val list = activity.viewModel.songs.value
                    if (list != null) {
                        activity.adapter?.setItems(list)
                    }
                }
            }
                         4 -> (target as OptionsDialogFragment).dismiss()
                         5 -> (target as ConvertDialog).dismiss()
                         6 -> {
                val activity = target as ExportCutAudioActivity
                // If there is no output file, the click does nothing.
                val file = activity.viewModel.outputFile
                if (file != null) {
                    AppUtils.shareFile(activity, file)
                }
            }
                         7 -> {
                ((target as EditTimeTextFragment).binding as ExportBinding).sbCustomTime.reduceLeft()
            }
                         8 -> {
                val fragment = target as TransitionFragment
                // When transition.reversible is true, only a user for whom isVipUser() returns
                // true gets the transition applied; anyone else sees TransitionUnlockVipDialog,
                // and the view model is left unchanged.
                if (fragment.getViewModel().transition.reversible) {
                    if (fragment.sharedPref.isVipUser()) {
                        // Both applying branches go back first and then set isApplied,
                        // lastTransition and themeState.selectedTheme from the same current
                        // transition.
                        fragment.requireActivity().onBackPressed()
                        fragment.getViewModel().apply {
                            isApplied = true
                            lastTransition = transition
                            themeState.selectedTheme = transition
                        }
                    } else {
                        TransitionUnlockVipDialog().show(
                            fragment.requireActivity().supportFragmentManager,
                            "TransitionUnlockVIP"
                        )
                    }
                } else {
                    fragment.requireActivity().onBackPressed()
                    fragment.getViewModel().apply {
                        isApplied = true
                        lastTransition = transition
                        themeState.selectedTheme = transition
                    }
                }
            }
                         9 -> {
                val activity = target as SettingActivity
                activity.startActivity(Intent(activity, VIPActivity::class.java))
            }
            10 -> {
                val fragment = target as VideoCutFragment
                // With no player the click does nothing; playWhenReady gets false while playing and true
                // otherwise.
                fragment.player?.apply {
                    if (isPlaying) {
                        playWhenReady = false
                    } else {
                        playWhenReady = true
                    }
                }
            }
            11 -> (target as UnlimitedSoundsDialog).dismiss()
                         12 -> {
                val fragment = target as VideoEditFragment
                val player = fragment.playerViewModel.player
                // A playing player is paused through the view model; otherwise every audio track
                // is started along with the main player.
                if (player.isPlaying) {
                    fragment.playerViewModel.pause()
                } else {
                    fragment.playerViewModel.audioTracks?.forEach { it.play() }
                    // isPlaying is checked again after the audio tracks start, and playWhenReady
                    // is set only if the player is still not playing.
                    if (!player.isPlaying) player.playWhenReady = true
                    fragment.playerViewModel.isPlaying.value = true
                    // Progress updates start 100 ms later on mainHandler.value; the pause branch
                    // doesn't touch the handler here.
                    fragment.playerViewModel.mainHandler.value.postDelayed(
                        fragment.playerViewModel.progressRunnable,
                        100
                    )
                }
            }
            13 -> {
                val activity = target as SelectVideoActivity
                // The DESELECT_ALL warning dialog asks for confirmation, and no deselection
                // happens in this click.
                ConfirmWarningDialog.Factory.newInstance(ConfirmWarningDialog.WarningType.DESELECT_ALL)
                    .show(activity.supportFragmentManager, "ConfirmWarningDialog")
            }
                         else -> (target as VIPActivity).billingManager.purchase(target, "monthly_app_features")
                     }
    }
}
