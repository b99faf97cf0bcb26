/*
 * Sells premium access. The first check sends a user who already has VIP to the success screen.
 * Otherwise the screen connects a BillingClient to billingManager and shows prices from its
 * productDetails LiveData. Each purchase button starts a billing flow only when that product's
 * details are loaded. Billing callbacks save the "vip" flag in sharedPref, then either open the
 * success screen or show the congratulations dialog. When fragment state is already saved, the
 * dialog waits in showCongratulations, which survives recreation through onSaveInstanceState and
 * is shown in onResume. Network events check connectivity again and reconnect the client.
 */
package com.norderel.addmusictovideo.feature.vip

import com.norderel.addmusictovideo.feature.tutorial.TutorialDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.subtitle.AppFeatures
import app.subtitle.BillingListener as BaseBillingManager
import app.subtitle.BillingManager
import app.subtitle.PurchaseListener
import billing.getSubtitleText
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.databinding.ActivityVipactivityBinding
import config.FeatureFlags
import com.norderel.addmusictovideo.event.NetworkChangedEvent as NetworkEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.norderel.addmusictovideo.cache.SharedPref
import app.player.BaseActivity
import com.norderel.addmusictovideo.feature.vip.CongratulationsDialog
import app.nointernet.NoInternetDialog
import com.norderel.addmusictovideo.feature.vip.VIPAdapter as VipAdapter
import app.util.ViewUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
class VIPActivity : BaseActivity<ActivityVipactivityBinding>(), ExitPurchaseDialog.ExitPurchaseListener {

    /**
     * Set by injectVipActivity in onInitialize. Reading it earlier throws
     * UninitializedPropertyAccessException, so nothing may touch it before injection.
     */
    lateinit var sharedPref: SharedPref
    override fun provideViewBinding() = ActivityVipactivityBinding.inflate(layoutInflater)

    override fun createBinding() = provideViewBinding()
    override fun onInitialize(savedInstanceState: Bundle?) {
        // Its base has no component of its own, so the screen asks for one to get sharedPref.
        (ActivityComponentManager(this).generatedComponent() as app.vip.ActivityInjector).injectVipActivity(this)
        // Must come after injection, because initialize reads sharedPref.
        initialize(savedInstanceState)
    }
    override fun onSetupViews() = bindListeners()
    override fun onLoadData() = observePrices()

    override fun getEnableDefaultTheme(): Boolean {
        return true
    }

    @JvmField
    val billingManager: BillingManager = BillingManager()

    /**
     * True when a purchase succeeded while fragment state was saved, so the congratulations dialog
     * still has to be shown. It also stops the success screen from opening in its place.
     */
    private var showCongratulations = false
    /**
     * Guards against opening the success screen twice. Both initialize and onPurchasesUpdated can
     * trigger it.
     */
    private var successShown = false

    private val billingListener = object : BaseBillingManager.BillingCallbacks {

        override fun onConnectionLost() {
            // Showing a DialogFragment after state is saved would throw, so the dialog is skipped
            // in that case.
            if (!isStateSaved) {
                NoInternetDialog().show(supportFragmentManager, NoInternetDialog::class.java.simpleName)
            }
        }

        override fun onNoInternet() {
            if (!isStateSaved) {
                NoInternetDialog().show(supportFragmentManager, NoInternetDialog::class.java.simpleName)
            }
        }

        override fun onBillingLoading() {}

        override fun onBillingSetupStarted() {}

        override fun onPurchasesUpdated(purchases: ArrayList<String>) {
            // Any one of the three keys counts. A list holding only "monthly_app_features" gives
            // true. An empty list gives false and overwrites an earlier true.
            val isVip = purchases.any { it == "yearly_app_features" || it == "lifetime_app_features" || it == "monthly_app_features" }
            sharedPref.preferences.edit().putBoolean("vip", isVip).apply()
            // Skipped while a congratulations dialog is pending, so that dialog is shown instead
            // of the screen closing.
            if (!isStateSaved && isVip && !successShown && !showCongratulations) {
                successShown = true
                startActivity(Intent(this@VIPActivity, SuccessfullyPurchaseActivity::class.java))
                finish()
            }
        }

        override fun onPurchaseSucceeded() {
            // The flag is saved whether or not the dialog can be shown now.
            sharedPref.preferences.edit().putBoolean("vip", true).apply()
            if (!isStateSaved) {
                showCongratulations = false
                CongratulationsDialog().show(supportFragmentManager, CongratulationsDialog::class.java.simpleName)
            } else {
                // Shown later in onResume.
                showCongratulations = true
            }
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The bundle is null on first launch, so the flag starts false.
        showCongratulations = savedInstanceState?.getBoolean("shouldShowCongratulations") ?: false

        // A stored VIP with no pending dialog goes straight to the success screen. The return
        // skips all billing setup.
        if (sharedPref.isVip() && !successShown && !showCongratulations) {
            successShown = true
            startActivity(Intent(this, SuccessfullyPurchaseActivity::class.java))
            finish()
            return
        }
        // Only one of the two purchase layouts is visible at a time.
        if (FeatureFlags.lifetimeEnabled) {
            ViewUtils.show(viewBinding.layoutPurchaseLifetime)
            viewBinding.layoutPurchaseSub.visibility = View.GONE
        } else {
            viewBinding.layoutPurchaseLifetime.visibility = View.GONE
            ViewUtils.show(viewBinding.layoutPurchaseSub)
        }
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when there is no active network, which counts as disconnected.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true

        if (!isConnected) {
            NoInternetDialog().show(supportFragmentManager, NoInternetDialog::class.java.simpleName)
        }
        billingManager.setCallbacks(billingListener)
        val subKeys = AppFeatures.subscriptionFeatures

        billingManager.setSubscriptionKeys(subKeys)
        val lifetimeKeys = AppFeatures.lifetimeFeatures

        billingManager.setLifetimeKeys(lifetimeKeys)
        // Purchases reported by the client go through PurchaseListener into billingManager.
        val listener: PurchasesUpdatedListener = PurchaseListener(billingManager)
        val client = BillingClient.newBuilder(this@VIPActivity)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
        // billingManager is the connection listener, and it receives the client right after
        // startConnection is called.
        client.startConnection(billingManager)
        billingManager.billingClient = client
        vipAdapter = VipAdapter()
        viewBinding.rvVipFeature.adapter = vipAdapter
    }

    private lateinit var vipAdapter: VipAdapter
    override fun bindListeners() {
        viewBinding.apply {
            btnBack.setOnClickListener { finish() }

            // Taps do nothing until productDetails has an entry for this key, for example before
            // prices load.
            btnMonthly.setOnClickListener {
                val skuMap = billingManager.productDetails.value
                val monthlyDetails = skuMap?.get("monthly_app_features")
                if (monthlyDetails != null) {
                    billingManager.launchBillingFlow(this@VIPActivity, "monthly_app_features")
                }

            }


            btnPurchaseLifetime.setOnClickListener {
                val skuMap = billingManager.productDetails.value
                val skuDetails = skuMap?.get("lifetime_app_features")
                if (skuDetails != null) {
                    billingManager.launchBillingFlow(this@VIPActivity, "lifetime_app_features")
                }

            }
            btnYearly.setOnClickListener {
                val skuMap = billingManager.productDetails.value
                val skuDetails = skuMap?.get("yearly_app_features")
                if (skuDetails != null) {
                    billingManager.launchBillingFlow(this@VIPActivity, "yearly_app_features")
                }
            }

            // The message appears right after restoreSubscriptions is called.
            btnRestore.setOnClickListener {
                billingManager.restoreSubscriptions(this@VIPActivity)
                ViewUtils.show(this@VIPActivity, R.string.msg_restore_successfully)
            }

            btnTutorial.setOnClickListener {
                TutorialDialog().show(supportFragmentManager, TutorialDialog::class.java.simpleName)
            }
        }
    }

    /**
     * The observer follows the activity lifecycle. An empty map shows the no-internet dialog. Each
     * price view changes only when its key is present, so a missing product keeps its layout text.
     */
    override fun observePrices() {
        val priceObserver = Observer<HashMap<String, ProductDetails>> { skuDetailsHashMap ->
            if (skuDetailsHashMap.isEmpty()) {
                NoInternetDialog().show(
                    supportFragmentManager, NoInternetDialog::class.java.simpleName
                )
            } else {
                val monthlyDetails = skuDetailsHashMap["monthly_app_features"]
                if (monthlyDetails != null) {
                    viewBinding.btnMonthly.text = getString(R.string.monthly_value, monthlyDetails.getSubtitleText())
                }
                val yearlyDetails = skuDetailsHashMap["yearly_app_features"]
                if (yearlyDetails != null) {
                    // The yearly trial label is set only when yearly details exist.
                    viewBinding.tvYearlyFree.text = getString(R.string.free_trial_for_3_days)
                    viewBinding.tvYearly.text = getString(R.string.msg_buy_trial, yearlyDetails.getSubtitleText())
                }

                val lifetimeDetails = skuDetailsHashMap["lifetime_app_features"]
                if (lifetimeDetails != null) {
                    viewBinding.tvLifetime.text = lifetimeDetails.getSubtitleText()
                }

            }
        }
        billingManager.productDetails.observe(this, priceObserver)
    }

    /**
     * Called from ExitPurchaseDialog when the user accepts the lifetime offer shown on back press.
     */
    override fun onExitConfirmed() {
        billingManager.launchBillingFlow(this@VIPActivity, "lifetime_app_features")
    }


    /**
     * With lifetime enabled and its price loaded, back shows the exit offer instead of leaving,
     * and the price goes in as an argument. With state saved, the press does nothing. Otherwise
     * normal back handling runs.
     */
    override fun onBackPressed() {
        if (FeatureFlags.lifetimeEnabled) {
            val skuMap = billingManager.productDetails.value
            val lifetimeDetails = skuMap?.get("lifetime_app_features")
            if (lifetimeDetails != null) {
                if (!isStateSaved) {
                    ExitPurchaseDialog().apply {
                        arguments = bundleOf("argument_lifetime_price" to (lifetimeDetails.getSubtitleText()))
                    }.show(supportFragmentManager, "ExitPurchaseLifetimeDia")
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }


    /**
     * EventBus delivers this on the main thread. The event itself is not read, and connectivity is
     * queried again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: NetworkEvent) {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
        if (!isConnected) {
            NoInternetDialog().show(supportFragmentManager, NoInternetDialog::class.java.simpleName)
        } else {

            // Reconnects only when the client reports it is not ready, so a live connection is
            // left alone.
            if (!billingManager.billingClient.isReady) {
                billingManager.billingClient.startConnection(billingManager)
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Shows the dialog that onPurchaseSucceeded deferred. Clearing the flag first keeps it
        // from showing twice.
        if (showCongratulations) {
            showCongratulations = false
            CongratulationsDialog().show(supportFragmentManager, CongratulationsDialog::class.java.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps a pending dialog across recreation, and initialize reads it back.
        outState.putBoolean("shouldShowCongratulations", showCongratulations)
    }

    companion object Launcher {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0

        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            val intent = Intent(context, VIPActivity::class.java)
            context.startActivity(intent)
        }
    }
}
