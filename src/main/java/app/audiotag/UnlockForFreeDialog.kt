/*
 * Offers to unlock one premium audio effect, either by watching a rewarded ad or through the VIP
 * path. onAttach picks the callback, taking the host context first and the parent fragment second.
 * onInitViews then reads the effect argument, shows the effect's name and restores the unlock
 * flag. The RewardListener callbacks switch between the content layout and the loading layout and
 * toggle whether the dialog can be cancelled. An unlock calls onEffectUnlocked and dismisses the
 * dialog. The unlock flag is saved in onSaveInstanceState, so a recreated dialog re-sends the
 * unlock and closes at once.
 */
package app.audiotag

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.rewarded.RewardItem
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.albetia.ui.ActionClickListener
import app.albetia.ui.ShareClickListener
import app.binding.DialogUnlockForFreeBinding
import androidx.viewbinding.ViewBindings
import app.click.SecondaryClickListener
import app.effects.EffectPreset
import timber.log.Timber
import app.player.BindingDialogFragment
import app.rewardedad.RewardListener
import app.util.ViewUtils
import androidx.lifecycle.lifecycleScope
import com.supereffect.musictovideo.videoeditor.R

class UnlockForFreeDialog : BindingDialogFragment<DialogUnlockForFreeBinding>(), RewardListener {
    val cancelable: Boolean = true

    /**
     * Set in onAttach. It stays null when neither the host context nor the parent fragment
     * implements UnlockCallback, and then unlock notices are skipped.
     */
    var listener : UnlockCallback? = null

    /**
     * Becomes true in onLoadingChanged(true) and is saved and restored under the key
     * "unlock_from_user".
     */
    var unlockedFromUser = false

    /**
     * Assigned in onInitViews. Any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var effect: EffectPreset.Settings

    interface UnlockCallback {
        fun onEffectUnlocked(effect: EffectPreset.Settings)
        fun onDialogClosed()
    }

    override fun onAdFailed() {
        // launchWhenCreated holds back these view changes until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated{
            ViewUtils.hide(getBinding().layoutLoading)
            ViewUtils.show(getBinding().layoutContent)
            // This undoes onAdLoaded, so the user can back out after a failure.
            isCancelable = true
            Toast.makeText(requireContext(), R.string.ad_failed_load, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onAdLoaded() {
        getBinding().layoutContent.setVisibility(View.GONE)
        ViewUtils.show(getBinding().layoutLoading)
        // While the ad is pending, the content is hidden and the dialog cannot be cancelled.
        isCancelable = false
    }

    override fun onAdShown() {

    }

    override fun onRewardEarned(reward: RewardItem) {
    }

    override fun onAdClosed() {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Timber.d("onAdDismissedFullScreenContent: $isLoading")
        // A true value counts as the unlock. For example, true sets unlockedFromUser, notifies the
        // listener and dismisses the dialog, while false only shows the "please watch ads" toast.
        if(isLoading){
            unlockedFromUser = true
            // The isDismissing check stops a second notify-and-dismiss if a dismissal is already
            // under way.
            if (! isDismissing){
                listener?.onEffectUnlocked(effect)
                dismiss()
            }
        }else{
            Toast.makeText(requireContext(), R.string.msg_please_watch_ads, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun createBinding(): DialogUnlockForFreeBinding {
        val view = layoutInflater.inflate(R.layout.dialog_unlock_for_free, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_become_vip
        // Views are looked up in a fixed order, and id always holds the one being checked, so the
        // exception names the first view that is missing.
        val btnBecomeVip = ViewBindings.findChildViewById(view, R.id.btn_become_vip) as ConstraintLayout?
        if (btnBecomeVip != null) {
            id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as FrameLayout?
            if (btnClose != null) {
                id = R.id.btn_watch_ad
                val btnWatchAd = ViewBindings.findChildViewById(view, R.id.btn_watch_ad) as ConstraintLayout?
                if (btnWatchAd != null) {
                    id = R.id.layout_content
                    val layoutContent = ViewBindings.findChildViewById(view, R.id.layout_content) as LinearLayout?
                    if (layoutContent != null) {
                        id = R.id.layout_loading
                        val layoutLoading = ViewBindings.findChildViewById(view, R.id.layout_loading) as CardView?
                        if (layoutLoading != null) {
                            id = R.id.tv_effect_name
                            val tvEffectName = ViewBindings.findChildViewById(view, R.id.tv_effect_name) as TextView?
                            if (tvEffectName != null) {
                                id = R.id.tv_vip
                                // tv_vip must be present, but it is not passed into the binding.
                                if (ViewBindings.findChildViewById(view, R.id.tv_vip) as TextView? != null) {
                                    return DialogUnlockForFreeBinding(
                                        view as FrameLayout,
                                        btnBecomeVip,
                                        btnClose,
                                        btnWatchAd,
                                        layoutContent,
                                        layoutLoading,
                                        tvEffectName
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        // The cast to a non-null type throws if the "effect" argument is missing.
        effect = arguments?.getSerializable("effect") as EffectPreset.Settings

        ViewUtils.show(getBinding().tvEffectName)
        getBinding().tvEffectName.text = getString(R.string.effect_name_selected, getString(effect.nameRes))
        // On first creation there is no saved state, so the flag starts as false.
        unlockedFromUser = savedInstanceState?.getBoolean("unlock_from_user", false) ?: false

        // If the dialog is recreated after an unlock, the unlock is delivered again and the dialog
        // closes right away.
        if (unlockedFromUser){
            listener?.onEffectUnlocked(effect)
            dismiss()
        }
    }

    override fun setupListeners() {
        getBinding().btnWatchAd.setOnClickListener(SecondaryClickListener(2, this))
        // This is app.albetia.ui.ActionClickListener; the explicit import takes precedence over
        // the class of the same name in this package.
        getBinding().btnBecomeVip.setOnClickListener(ActionClickListener(1, this))
        getBinding().btnClose.setOnClickListener(ShareClickListener(1, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is UnlockCallback) {
                listener = context
            } else {
                // requireParentFragment throws IllegalStateException when the dialog has no parent
                // fragment. The catch logs it and leaves listener null.
                val fragment = requireParentFragment()
                if (fragment is UnlockCallback) {
                    listener = fragment
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written after super, under the same key that onInitViews reads.
        outState.putBoolean("unlock_from_user", unlockedFromUser)
    }

}
