/*
 * Wraps a Play Billing client and loads the store data the app needs to sell and restore
 * purchases. When setup succeeds, a chain of completion actions runs. It loads product details for
 * productIds and inAppProductIds as in-app products, then for subscriptionProductIds as
 * subscriptions. It then queries owned subscriptions, then owned in-app purchases, and finally
 * reports the purchases through callbacks. Details collected in productDetailsMapLiveData are what
 * launchBillingFlow later reads to start a purchase, so buying only works for products the chain
 * has loaded. billingClient must be assigned before any query or launch.
 */
package app.subtitle;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import purchases.QueryPurchasesListener;

public final class BillingManager extends BillingListener implements BillingClientStateListener {
    /**
     * Must be set before any method here uses it; every use throws
     * UninitializedPropertyAccessException while it is null.
     */
    public BillingClient billingClient;

    /**
     * Queries owned purchases of one product type. QueryPurchasesListener gets the result and
     * continues with function0.
     */
    public static final void queryPurchases(BillingManager billingManager, String str, Function0<Unit> function0) {
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        QueryPurchasesListener queryPurchasesListener = new QueryPurchasesListener(function0, billingManager);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(str).build(), queryPurchasesListener);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A disconnect is only passed on to callbacks; nothing here reconnects or restarts the
        // chain.
        BillingListener.BillingCallbacks billingCallbacks = this.callbacks;
        if (billingCallbacks != null) {
            billingCallbacks.onServiceDisconnected();
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is OK; any other code ends setup silently, with no details or purchases
        // loaded and no callback fired.
        if (billingResult.getResponseCode() == 0) {
            // Loads product details and purchases one step after another
            queryProductDetails(this.productIds, "inapp", new QueryInAppPurchasesAction(this));
        }
    }

    public final void launchBillingFlow(Activity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HashMap<String, ProductDetails> value = this.productDetailsMapLiveData.getValue();
        // A null map or an id whose details were never loaded goes to onSetupFailed instead of
        // launching.
        ProductDetails productDetails = value != null ? value.get(str) : null;
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
            builder.setProductDetails(productDetails);
            String str2 = productDetails.getProductType();
            // Subscriptions need an offer token. The first offer in the list is always used, and a
            // missing list or token reports onPurchaseError without launching.
            if (Intrinsics.areEqual(str2, "subs")) {
                List<ProductDetails.SubscriptionOfferDetails> list = productDetails.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails offerDetails = list != null ? list.get(0) : null;
                String str3 = offerDetails != null ? offerDetails.getOfferToken() : null;
                if (str3 == null) {
                    BillingListener.BillingCallbacks billingCallbacks = this.callbacks;
                    if (billingCallbacks != null) {
                        billingCallbacks.onPurchaseError();
                        return;
                    }
                    return;
                }
                builder.setOfferToken(str3);
            }
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Exactly one product is bought per flow.
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(builder.build())).build());
        } else {
            BillingListener.BillingCallbacks billingCallbacks2 = this.callbacks;
            if (billingCallbacks2 != null) {
                billingCallbacks2.onSetupFailed();
            }
        }
    }

    public final void queryProductDetails(ArrayList<String> arrayList, String str, Function0<Unit> function0) {
        // With no ids, no request is sent and the chain moves straight on to function0, so an
        // empty id list never stalls setup.
        if (arrayList.isEmpty()) {
            function0.invoke();
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every id gets the same type str, so in-app and subscription ids have to be queried in
        // separate calls, as the chain does.
        for (String next : arrayList) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(next).setProductType(str).build());
        }
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // A failed request still reaches function0 through QueryDetailsListener.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), new QueryDetailsListener(this, function0));
    }

    /**
     * Restore: asks the store again for owned purchases; the refresh callback reports them.
     */
    public final void restoreSubscriptions(Activity activity) {
        // Reruns the tail of the setup chain: it republishes the details, clears purchases, then
        // queries subscriptions and in-app purchases before reporting.
        new ResetAndQuerySubsAction(this).invoke();
    }

    /** The click handlers' names for launchBillingFlow. */
    public final void purchase(Activity activity, String productId) {
        launchBillingFlow(activity, productId);
    }

    public final void launchPurchase(Activity activity, String productId) {
        launchBillingFlow(activity, productId);
    }
}
