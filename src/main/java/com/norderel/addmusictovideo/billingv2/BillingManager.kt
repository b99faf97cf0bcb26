/*
 * Wraps the Play Billing client to load product details, launch purchases and keep a VIP flag in
 * SharedPref. The constructor starts the connection; when setup succeeds, the manager loads in-app
 * and subscription SkuDetails into listSkuDetails and checks owned subscriptions to set the VIP
 * flag. purchase() looks up the SKU in that cached list, so it can only succeed after the list has
 * been posted. Play results arrive in onPurchasesUpdated and are re-posted as purchaseUpdateEvent.
 * purchasesUpdated acknowledges purchased items and enables VIP. Both VIP paths post
 * vipStateUpdateEvent when they finish.
 */
package com.norderel.addmusictovideo.billingv2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.common.SingleLiveEvent
import com.norderel.addmusictovideo.extension.runOnUI
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingManager @Inject constructor(@ApplicationContext private val context: Context, private val sharedPref: SharedPref) : PurchasesUpdatedListener, BillingClientStateListener {
    private val billingClient: BillingClient

    /**
     * Stays empty until purchase() finds a matching detail; while it is empty, tryAgainPurchase
     * does nothing.
     */
    private var currentSkuSelected = ""

    /**
     * Holds the in-app and subscription details together. Its value is null until the first query
     * finishes, so purchase() reports failure before then.
     */
    val listSkuDetails = MutableLiveData<ArrayList<SkuDetails>>()
    val vipStateUpdateEvent = SingleLiveEvent<Boolean>()
    val purchaseUpdateEvent = SingleLiveEvent<UpdatedPurchase>()


    /**
     * Acknowledge a purchase.
     * Resumes with the purchase once it is acknowledged
     *
     * @param purchase
     */
    private suspend fun acknowledgedPurchase(purchase: Purchase) = suspendCoroutine<Purchase> { continuation ->
        if (purchase.isAcknowledged) {
            // An already acknowledged purchase resumes at once, without a server call.
            continuation.resume(purchase)
        } else {
            val acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            CoroutineScope(Dispatchers.IO).launch {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        continuation.resume(purchase)
                    }
                }
            }
        }
    }

    /**
     * Query all sku details from android billing server
     *
     */
    private fun queryAllSkuDetails() {
        val listSku = ArrayList<SkuDetails>()
        val paramsINAPP = SkuDetailsParams.newBuilder()
            .setSkusList(BillingConstants.IN_APP_SKUS)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        val paramsSUBS = SkuDetailsParams.newBuilder()
            .setSkusList(BillingConstants.IN_APP_SUBS)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // The SUBS query starts inside the INAPP callback, so both results go into the same
        // listSku before one post. A failed or null result adds nothing, and the list is posted
        // even if it is partial or empty.
        billingClient.querySkuDetailsAsync(paramsINAPP) { billingINAPPResult, tempSkuList ->
            if (billingINAPPResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (tempSkuList != null) {
                    listSku.addAll(tempSkuList)
                }
            }
            billingClient.querySkuDetailsAsync(paramsSUBS) { billingSUBSResult, tempSkuList ->
                if (billingSUBSResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (tempSkuList != null) {
                        listSku.addAll(tempSkuList)
                    }
                }
                // postValue is used because this callback is not guaranteed to run on the main
                // thread.
                listSkuDetails.postValue(listSku)
            }
        }
    }

    /**
     * Query purchase from google play
     * acknowledge owned subscriptions then update the VIP state
     *
     */
    private fun queryPurchasesAsync() {
        // Only subscriptions are queried here, so in-app products never affect VIP on this path.
        this@BillingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // process returned purchase list, e.g. display the plans user owns
                CoroutineScope(Dispatchers.Main).launch {
                    val skuList = arrayListOf<String>()
                    // Each PURCHASED entry is acknowledged in turn before the next one; pending
                    // entries are skipped and add no SKUs.
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val acknowledgedPurchase = acknowledgedPurchase(purchase)
                            skuList.addAll(acknowledgedPurchase.skus)
                        }
                    }
                    // Either subscription grants VIP; otherwise VIP is cleared. For example, SKUs
                    // ["yearly_app_features"] give true, and an empty list gives false.
                    if (skuList.contains("monthly_app_features") || skuList.contains("yearly_app_features")) {
                        sharedPref.enableVip(true)
                    } else {
                        sharedPref.enableVip(false)
                    }
                    // Always posts true. The event only signals that a check finished; the VIP
                    // value itself is read from SharedPref.
                    vipStateUpdateEvent.postValue(true)
                }
            }
        }
    }


    override fun onBillingServiceDisconnected() {
        // Restart the connection if the client isn't ready.
        reconnect()
    }

    /**
     * On any response other than OK nothing is queried, and loading waits for a later successful
     * setup.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            queryAllSkuDetails()
            queryPurchasesAsync()
        }
    }

    /**
     * Post every purchase update to [purchaseUpdateEvent]
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // purchases may be null; it is forwarded unchanged together with its result.
        purchaseUpdateEvent.postValue(UpdatedPurchase(billingResult, purchases))
    }

    /**
     * billingClient is assigned here, and this manager serves as both the purchase listener and
     * the connection listener.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(this)
    }

    /**
     * Execute a purchase with inputted sku
     * From Sku we get Sku Detail which we pass to purchase an item
     * @param activity
     * @param sku
     * @param onExecutePurchaseFailed
     * + invoke true when execute purchase failed
     */
    fun purchase(activity: Activity, sku: String, onExecutePurchaseFailed: (Boolean) -> Unit) {
        // Matches the requested SKU against the cached details; an unknown SKU and an unloaded
        // list both give null.
        val skuDetail: SkuDetails? = listSkuDetails.value?.firstOrNull { sku == it.sku }
        // When no detail is found, the callback is invoked with true on the UI thread and no flow
        // is launched.
        if (skuDetail != null) {
            currentSkuSelected = skuDetail.sku
            val flowPurchase = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetail)
                .build()
            billingClient.launchBillingFlow(activity, flowPurchase)
        } else runOnUI { onExecutePurchaseFailed.invoke(true) }
    }

    /**
     * Acknowledge purchased items and update the VIP state
     *
     * @param billingResult
     * @param purchases
     */
    fun purchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val skuList = arrayListOf<String>()
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val acknowledgedPurchase = acknowledgedPurchase(purchase)
                        skuList.addAll(acknowledgedPurchase.skus)
                    }
                }
                // Unlike queryPurchasesAsync, this path only enables VIP and never clears it. For
                // example, if only pending purchases arrive, skuList stays empty, VIP keeps its
                // stored value, and the event is still posted.
                if (skuList.contains("monthly_app_features")) {
                    sharedPref.enableVip(true)
                } else if (skuList.contains("yearly_app_features")) {
                    sharedPref.enableVip(true)
                }
                vipStateUpdateEvent.postValue(true)
            }
        }
    }

    /**
     * Check to restart connection if disconnected
     */
    fun reconnect() {
        // Starts a new connection only when the client is not ready.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun tryAgainPurchase(activity: Activity, onExecutePurchaseFailed: (Boolean) -> Unit) {
        // Repeats purchase() with the last SKU that had a detail; nothing happens if none was
        // selected.
        if (!TextUtils.isEmpty(currentSkuSelected)) {
            purchase(activity, currentSkuSelected, onExecutePurchaseFailed)
        }
    }

}
