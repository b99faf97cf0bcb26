package app.subtitle;

import android.text.TextUtils;

import billingclient.AcknowledgeErrorTask;
import billingclient.AcknowledgePurchaseParams;
import billingclient.AcknowledgeTask;
import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.ConsumeFailureTask;
import billingclient.ConsumeParams;
import billingclient.ConsumeTask;
import billingclient.ProductDetails;
import billingclient.PurchasesUpdatedListener;

import callbacks.AcknowledgeNotifier;
import callbacks.ConsumeNotifier;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import playbilling.BillingLogger;

/**
 * Handles purchase results. It reports cancels and errors, consumes known in-app products and
 * acknowledges every completed purchase.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.responseCode;
        BillingManager manager = this.manager;
        // Code 1 reports a user cancel and code 6 a purchase error. Any other non-zero code
        // returns without a callback.
        if (i != 0) {
            if (i != 1) {
                if (i == 6) {
                    BillingListener.BillingCallbacks billingCallbacks = manager.callbacks;
                    if (billingCallbacks != null) {
                        billingCallbacks.onPurchaseError();
                        return;
                    }
                    return;
                }
                return;
            }
            BillingListener.BillingCallbacks billingCallbacks2 = manager.callbacks;
            if (billingCallbacks2 != null) {
                billingCallbacks2.onUserCanceled();
                return;
            }
            return;
        }
        // A successful result without a purchase list is reported as a purchase error.
        if (list == null) {
            BillingListener.BillingCallbacks billingCallbacks3 = manager.callbacks;
            if (billingCallbacks3 != null) {
                billingCallbacks3.onPurchaseError();
                return;
            }
            return;
        }
        manager.getClass();
        if (billingResult.responseCode == 0) {
            for (Purchase purchase : list) {
                // Purchase state 4 is pending; only completed purchases are handled
                if ((purchase.originalJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // Only the first product of a purchase decides whether it is consumed.
                    String productId = (String) purchase.getProducts().get(0);
                    JSONObject jSONObject = purchase.originalJson;
                    if (productId != null) {
                        HashMap<String, ProductDetails> value = manager.productDetailsMapLiveData.getValue();
                        ProductDetails productDetails = value != null ? value.get(productId) : null;
                        // A purchase is consumed only when its stored details say inapp and its id
                        // is in inAppProductIds. Products whose details were never loaded are not
                        // consumed.
                        if (productDetails != null && Intrinsics.areEqual(productDetails.productType, "inapp") && manager.inAppProductIds.contains(productDetails.productId)) {
                            BillingClientImpl billingClient = manager.billingClient;
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            // The token comes from "token" and falls back to "purchaseToken".
                            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (optString == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.purchaseToken = optString;
                            ConsumeNotifier consumeNotifier = new ConsumeNotifier(4);
                            // A disconnected client, or a task the client would not accept,
                            // notifies at once instead of waiting for the 30000 ms timeout.
                            if (!billingClient.isReady()) {
                                ConsumeNotifier.notify(BillingResults.SERVICE_DISCONNECTED, consumeParams.purchaseToken);
                            } else if (billingClient.submitAsync(new ConsumeTask(0, billingClient, consumeParams, consumeNotifier), 30000L, new ConsumeFailureTask(consumeNotifier, 0, consumeParams), billingClient.getWorkerExecutor()) == null) {
                                ConsumeNotifier.notify(billingClient.getErrorResult(), consumeParams.purchaseToken);
                            }
                        }
                    }
                    // Acknowledgement runs for every completed purchase, whether or not it was
                    // consumed above.
                    String optString2 = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    BillingClientImpl billingClient2 = manager.billingClient;
                    if (billingClient2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    if (optString2 == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
                    acknowledgeParams.purchaseToken = optString2;
                    AcknowledgeNotifier acknowledgeNotifier = new AcknowledgeNotifier(manager);
                    // Every failure path reports through the same notifier: disconnect, empty
                    // token, acknowledgement not supported, or a task that was not accepted.
                    if (!billingClient2.isReady()) {
                        acknowledgeNotifier.notify(BillingResults.SERVICE_DISCONNECTED);
                    } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                        BillingLogger.logWarning("BillingClient", "Please provide a valid purchase token.");
                        acknowledgeNotifier.notify(BillingResults.INVALID_PURCHASE_TOKEN);
                    } else if (!billingClient2.acknowledgePurchasesSupported) {
                        acknowledgeNotifier.notify(BillingResults.ACKNOWLEDGE_NOT_SUPPORTED);
                    } else if (billingClient2.submitAsync(new AcknowledgeTask(0, billingClient2, acknowledgeParams, acknowledgeNotifier), 30000L, new AcknowledgeErrorTask(0, acknowledgeNotifier), billingClient2.getWorkerExecutor()) == null) {
                        acknowledgeNotifier.notify(billingClient2.getErrorResult());
                    }
                }
            }
        }
    }
}
