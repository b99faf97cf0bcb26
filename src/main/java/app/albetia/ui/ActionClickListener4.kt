/*
 * One click listener handles many screens by switching on an integer code; each branch casts
 * target to the single activity, fragment or dialog type it needs, so a mismatched pair throws
 * ClassCastException. The branches close screens, show dialogs, switch binding views between
 * states, reload or start work in a view model, scroll a list and start a purchase. Codes 0 to 12
 * each have their own branch, and any other code falls through to the purchase branch.
 */
package app.albetia.ui

import util.DimensionUtils
import androidx.lifecycle.viewModelScope
import android.net.ConnectivityManager
import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.norderel.addmusictovideo.databinding.DialogConvertAudioNotificationBinding as ConvertDialogBinding
import com.norderel.addmusictovideo.databinding.FragmentFeatureEffectBinding as EffectSelectBinding
import app.binding.ExportBinding
import app.confirmdialog.BecomeVipDialog
import app.effect.EffectFragment
import app.effect.EffectNoticeDialog
import app.jallanix.FadeFragment
import app.feature.transition.TransitionFragment
import app.fragment.hilt.EditTimeTextFragment
import app.sticker.StickerFragment
import app.sticker2.QuaveRioFragment
import app.solnelor.groupeffect.EffectSelectFragment
import app.util.ViewUtils
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel
import com.norderel.addmusictovideo.feature.setting.SettingActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.UnlimitedSoundsDialog
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import convertdialog.ConvertAudioCoroutine
import convertdialog.ConvertDialog
import kotlinx.coroutines.Dispatchers
// Click handler shared by several screens; kind selects the action run on target.
class ActionClickListener4(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val scope = target as CutAudioActivity
                // The flag is set before the dialog is shown, so the notice appears only on the
                // first click while the preference is unset or false.
                if (!scope.sharedPref.prefs.getBoolean("show_effect_notices", false)) {
                    scope.sharedPref.prefs.edit().putBoolean("show_effect_notices", true).apply()
                    EffectNoticeDialog().show(
                        scope.supportFragmentManager,
                        "EffectNoticesDialog"
                    )
                }
                // The effect screen opens on every click, whether or not the notice was shown.
                scope.showFragment(EffectFragment(), "EffectFragment")
            }

            1 -> {
                (target as FadeFragment).requireActivity().onBackPressed()
            }

            2 -> {
                (target as SearchMusicActivity).finish()
            }

            3 -> {
                val scope = target as EffectSelectFragment
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; activeNetworkInfo
                // is null when there is no default network.
                val connectivityManager =
                    scope.requireContext().getSystemService("connectivity") as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // Offline, the no-internet layout is shown, the loading-error layout is hidden,
                // and the early return keeps reload from running.
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                    DimensionUtils.showToast(R.string.no_network, scope)
                    ViewUtils.show((scope.binding as EffectSelectBinding).layoutNoInternet)
                    (scope.binding as EffectSelectBinding).layoutLoadingError.setVisibility(View.GONE)
                    return
                }
                // Online, the loading layout replaces the error layout before the view model
                // reloads.
                ViewUtils.show((scope.binding as EffectSelectBinding).layoutLoading)
                (scope.binding as EffectSelectBinding).layoutError.setVisibility(View.GONE)
                scope.selectMusicViewModel.reload()
            }

            4 -> {
                val scope = target as ConvertDialog
                // Moves the dialog from its question state to its progress state: progress and
                // cancel become visible, while the notice and both answer buttons are hidden so
                // they cannot be tapped again.
                ViewUtils.show((scope.binding as ConvertDialogBinding).layoutProgress)
                (scope.binding as ConvertDialogBinding).tvNotice.setVisibility(View.GONE)
                (scope.binding as ConvertDialogBinding).btnYes.setVisibility(View.GONE)
                (scope.binding as ConvertDialogBinding).btnNo.setVisibility(View.GONE)
                ViewUtils.show((scope.binding as ConvertDialogBinding).btnCancel)
                val viewModel = scope.viewModel.value as ConvertViewModel
                // The work runs on the IO dispatcher inside viewModelScope, so it is tied to the
                // view model's lifetime rather than the dialog's.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ConvertAudioCoroutine(viewModel,
                        null) as suspend CoroutineScope.() -> Unit)
            }

            5 -> {
                ((target as EditTimeTextFragment).binding as ExportBinding).sbCustomTime.plusRight()
            }

            6 -> {
                (target as QuaveRioFragment).dismiss()
            }

            7 -> {
                val scope = target as TransitionFragment
                val manager = scope.layoutManager
                val themes = scope.effectAdapter.themes
                // Position of the first category-2 item, or 0 when there is none
                val index = themes.indexOfFirst { theme ->
                    theme.category == 2
                }.coerceAtLeast(0)
                // An offset of 0 places the chosen item at the start edge of the list.
                manager.scrollToPositionWithOffset(index, 0)
                // view must be non-null here; a null view throws before the selection updates.
                scope.updateButtonSelection(view!!)
            }

            8 -> {
                (target as SettingActivity).finish()
            }

            9 -> {
                (target as EditVideoActivity).refresh()
            }

            10 -> {
                val scope = target as UnlimitedSoundsDialog
                scope.dismiss()
                // The dialog is dismissed before the optional listener hears about it; when no
                // listener is set, the call is skipped.
                scope.listener?.onDismiss()
            }

            11 -> {
                (target as StickerFragment).onActionClick()
            }

            12 -> {
                val scope = target as SelectVideoActivity
                // Each click builds and shows a new dialog instance, tagged with its class's
                // simple name.
                val dialog = BecomeVipDialog()
                dialog.show(
                    scope.supportFragmentManager,
                    BecomeVipDialog::class.simpleName
                )
            }

            else -> {
                // Any code outside 0 to 12 lands here, so target must then be a VIPActivity.
                val scope = target as VIPActivity
                scope.billingManager.purchase(scope, "lifetime_app_features")
            }
        }
    }
}
