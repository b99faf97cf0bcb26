/*
 * Handles purchase results from the billing client. A failed or cancelled result is mapped to one
 * of the manager's callbacks. Each completed purchase is acknowledged, and in-app products listed
 * in inAppProductIds are also consumed. The listener reads manager state (callbacks, the product
 * details map, billingClient) but changes none of it.
 */
package app.subtitle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;

import callbacks.AcknowledgeNotifier;
import callbacks.ConsumeNotifier;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class PurchaseListener implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.getResponseCode();
        BillingManager manager = this.manager;
        // In Play Billing, code 0 is OK, 1 is user cancelled and 6 is a general error; any other
        // code returns with no callback at all.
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
        // An OK result that carries no purchase list is reported as a purchase error.
        if (list == null) {
            BillingListener.BillingCallbacks billingCallbacks3 = manager.callbacks;
            if (billingCallbacks3 != null) {
                billingCallbacks3.onPurchaseError();
                return;
            }
            return;
        }
        manager.getClass();
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                // Pending purchases are skipped; only completed purchases are handled
                if (purchase.getPurchaseState() == 1) {
                    // Only the first product of each purchase is checked, so a purchase holding
                    // several products is judged by its first id.
                    String productId = (String) purchase.getProducts().get(0);
                    if (productId != null) {
                        HashMap<String, ProductDetails> value = manager.productDetailsMapLiveData.getValue();
                        ProductDetails productDetails = value != null ? value.get(productId) : null;
                        // Consuming needs all three conditions: loaded details, type inapp, and
                        // membership in inAppProductIds. An id whose details never loaded is never
                        // consumed, even if it is in that list.
                        if (productDetails != null && Intrinsics.areEqual(productDetails.getProductType(), "inapp") && manager.inAppProductIds.contains(productDetails.getProductId())) {
                            BillingClient billingClient = manager.billingClient;
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            ConsumeNotifier consumeNotifier = new ConsumeNotifier(4);
                            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), consumeNotifier);
                        }
                    }
                    // Acknowledging runs for every completed purchase, so a consumed in-app
                    // purchase is acknowledged as well. Both calls use the same purchase token.
                    BillingClient billingClient2 = manager.billingClient;
                    if (billingClient2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    AcknowledgeNotifier acknowledgeNotifier = new AcknowledgeNotifier(manager);
                    billingClient2.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), acknowledgeNotifier);
                }
            }
        }
    }
}
