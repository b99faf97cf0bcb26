package app.subtitle;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import billingclient.BillingClientImpl;
import billingclient.BillingClientStateListener;
import billingclient.BillingFlowParams;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.GetBuyIntentExtraTask;
import billingclient.GetBuyIntentTask;
import billingclient.ProductDetails;
import billingclient.QueryProductDetailsErrorTask;
import billingclient.QueryProductDetailsParams;
import billingclient.QueryProductDetailsTask;
import billingclient.QueryPurchasesErrorTask;
import billingclient.QueryPurchasesTask;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import playbilling.BillingLogger;
import playbilling.EmptyLists;
import playbilling.ImmutableList;
import playbilling.ImmutableListHolder;

import purchases.QueryPurchasesListener;

/**
 * Owns the billing connection, the chain that loads product details and purchases, and purchase
 * launches. billingClient must be assigned before any call here. Otherwise an
 * uninitialized-property exception is thrown.
 */
public final class BillingManager extends BillingListener implements BillingClientStateListener {
    public BillingClientImpl billingClient;

    /**
     * Queries owned purchases of one product type. QueryPurchasesListener gets the result and
     * continues with function0. Early failures hand it an empty list instead of calling the
     * client.
     */
    public static final void queryPurchases(BillingManager billingManager, String str, Function0<Unit> function0) {
        BillingClientImpl billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        QueryPurchasesListener queryPurchasesListener = new QueryPurchasesListener(function0, billingManager);
        if (!billingClient.isReady()) {
            BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
            ImmutableListHolder holder = ImmutableList.HOLDER;
            queryPurchasesListener.onResult(disconnected, EmptyLists.EMPTY);
        } else if (TextUtils.isEmpty(str)) {
            BillingLogger.logWarning("BillingClient", "Please provide a valid product type.");
            BillingResult invalidArgument = BillingResults.INVALID_ARGUMENT;
            ImmutableListHolder holder = ImmutableList.HOLDER;
            queryPurchasesListener.onResult(invalidArgument, EmptyLists.EMPTY);
        } else if (billingClient.submitAsync(new QueryPurchasesTask(billingClient, str, queryPurchasesListener), 30000L, new QueryPurchasesErrorTask(0, queryPurchasesListener), billingClient.getWorkerExecutor()) == null) {
            BillingResult errorResult = billingClient.getErrorResult();
            ImmutableListHolder holder = ImmutableList.HOLDER;
            queryPurchasesListener.onResult(errorResult, EmptyLists.EMPTY);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingListener.BillingCallbacks billingCallbacks = this.callbacks;
        if (billingCallbacks != null) {
            billingCallbacks.onServiceDisconnected();
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-zero setup code loads nothing and fires no callback. On success the order is:
        // productIds as inapp, in-app ids, subscription ids, subscription purchases, in-app
        // purchases, then the refresh callback.
        if (billingResult.responseCode == 0) {
            // Loads product details and purchases one step after another
            queryProductDetails(this.productIds, "inapp", new QueryInAppPurchasesAction(this));
        }
    }

    /**
     * Opens the purchase screen for a product whose details are already in the map. An unknown or
     * unloaded id reports onSetupFailed.
     */
    public final void launchBillingFlow(Activity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HashMap<String, ProductDetails> value = this.productDetailsMapLiveData.getValue();
        ProductDetails productDetails = value != null ? value.get(str) : null;
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
            builder.productDetails = productDetails;
            // One-time products take their offer token from the one-time offer.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                productDetails.getOneTimePurchaseOfferDetails().getClass();
                builder.offerToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
            }
            String str2 = productDetails.productType;
            // Subscriptions use the first subscription offer. Without one, a purchase error is
            // reported and no flow starts.
            if (Intrinsics.areEqual(str2, "subs")) {
                List<ProductDetails.SubscriptionOfferDetails> list = productDetails.subscriptionOfferDetails;
                ProductDetails.SubscriptionOfferDetails offerDetails = list != null ? list.get(0) : null;
                String str3 = offerDetails != null ? offerDetails.offerToken : null;
                if (str3 == null) {
                    BillingListener.BillingCallbacks billingCallbacks = this.callbacks;
                    if (billingCallbacks != null) {
                        billingCallbacks.onPurchaseError();
                        return;
                    }
                    return;
                }
                builder.offerToken = str3;
            }
            if (builder.productDetails == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (builder.offerToken == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            // The list always holds a single product, so the type and package checks below only
            // compare it with itself.
            List paramsList = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(builder));
            ArrayList arrayList = new ArrayList(paramsList);
            boolean z = !arrayList.isEmpty();
            if (!z) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) arrayList.get(0);
            for (int i = 0; i < arrayList.size(); i++) {
                BillingFlowParams.ProductDetailsParams productDetailsParams2 = (BillingFlowParams.ProductDetailsParams) arrayList.get(i);
                if (productDetailsParams2 == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    ProductDetails productDetails3 = productDetailsParams2.productDetails;
                    // Items after the first must share its type. play_pass_subs is exempt.
                    if (!productDetails3.productType.equals(productDetailsParams.productDetails.productType) && !productDetails3.productType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            String optString = productDetailsParams.productDetails.jsonObject.optString("packageName");
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                BillingFlowParams.ProductDetailsParams productDetailsParams3 = (BillingFlowParams.ProductDetailsParams) it.next();
                // Package names must match unless either item is play_pass_subs.
                if (!productDetailsParams.productDetails.productType.equals("play_pass_subs") && !productDetailsParams3.productDetails.productType.equals("play_pass_subs") && !optString.equals(productDetailsParams3.productDetails.jsonObject.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // True when the first product has a package name. It then counts as an extra parameter
            // in the support check below.
            billingFlowParams.hasPackageName = z && !((BillingFlowParams.ProductDetailsParams) arrayList.get(0)).productDetails.jsonObject.optString("packageName").isEmpty();
            billingFlowParams.accountId = null;
            billingFlowParams.obfuscatedProfileId = null;
            // Both values are null, so this check never throws.
            int i2 = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? 0 : 1;
            boolean z2 = !TextUtils.isEmpty(null);
            if (i2 != 0 && z2) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
            subscriptionUpdateParams.oldPurchaseToken = null;
            subscriptionUpdateParams.prorationMode = 0;
            billingFlowParams.subscriptionUpdateParams = subscriptionUpdateParams;
            billingFlowParams.skuDetailsList = new ArrayList<>();
            billingFlowParams.isOfferPersonalized = false;
            billingFlowParams.productDetailsParamsList = ImmutableList.copyOf(arrayList);
            BillingClientImpl billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // When disconnected, the result goes to reportResult and no buy intent is requested.
            if (!billingClient.isReady()) {
                billingClient.reportResult(BillingResults.SERVICE_DISCONNECTED);
                return;
            }
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(billingFlowParams.skuDetailsList);
            ImmutableList immutableList = billingFlowParams.productDetailsParamsList;
            Iterator skuIterator = arrayList2.iterator();
            // skuDetailsList is always empty here, so next is null and the product details path is
            // taken.
            SkuDetails next = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator paramsIterator = immutableList.iterator();
            BillingFlowParams.ProductDetailsParams next2 = (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
            if (next != null) {
                throw new NullPointerException();
            }
            ProductDetails firstDetails = next2.productDetails;
            String str4 = firstDetails.productId;
            String str5 = firstDetails.productType;
            // Subscription products need subscription support from the client.
            if (str5.equals("subs") && !billingClient.subscriptionsSupported) {
                BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                billingClient.reportResult(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED);
                return;
            }
            // Any extra parameter, including the package name flag, needs extraParamsSupported.
            if ((billingFlowParams.accountId != null || billingFlowParams.obfuscatedProfileId != null || billingFlowParams.subscriptionUpdateParams.prorationMode != 0 || billingFlowParams.hasPackageName || billingFlowParams.isOfferPersonalized) && !billingClient.extraParamsSupported) {
                BillingLogger.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                billingClient.reportResult(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED);
                return;
            }
            if (arrayList2.size() > 1 && !billingClient.multiItemSupported) {
                BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                billingClient.reportResult(BillingResults.MULTI_ITEM_NOT_SUPPORTED);
                return;
            }
            if (!immutableList.isEmpty() && !billingClient.productDetailsSupported) {
                BillingLogger.logWarning("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                billingClient.reportResult(BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED);
                return;
            }
            // With extra params the versioned intent call gets a full bundle. Otherwise the basic
            // call gets only the product id and type.
            boolean extraParamsSupported = billingClient.extraParamsSupported;
            Handler handler = billingClient.handler;
            Future submitAsync;
            if (extraParamsSupported) {
                boolean acknowledgeSupported = billingClient.acknowledgePurchasesSupported;
                boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
                int availableProcessors = BillingLogger.AVAILABLE_PROCESSORS;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                int prorationMode = billingFlowParams.subscriptionUpdateParams.prorationMode;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                }
                if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                    bundle.putString("accountId", billingFlowParams.accountId);
                }
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                    bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                }
                if (billingFlowParams.isOfferPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                    bundle.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("originalExternalTransactionId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // Pending purchases are enabled only when acknowledgement is also supported.
                if (acknowledgeSupported && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                if (!arrayList2.isEmpty()) {
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    Iterator skuDetailsIterator = arrayList2.iterator();
                    if (skuDetailsIterator.hasNext()) {
                        ((SkuDetails) skuDetailsIterator.next()).getClass();
                        throw null;
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (arrayList2.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(arrayList2.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList2.size() - 1);
                        int size = arrayList2.size();
                        if (1 < size) {
                            ((SkuDetails) arrayList2.get(1)).getClass();
                            throw null;
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // One offer token per product, in list order. The additional lists hold only
                    // the items after the first. With two products, offerTokens holds 2 entries
                    // and additionalSkus 1. With one product, additionalSkus stays empty and is
                    // left out of the bundle.
                    ArrayList<String> additionalSkus = new ArrayList<>(immutableList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(immutableList.size() - 1);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerTokens = new ArrayList<>();
                    ArrayList<String> serializedDocids = new ArrayList<>();
                    for (int index = 0; index < immutableList.size(); index++) {
                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) immutableList.get(index);
                        ProductDetails details = params.productDetails;
                        if (!details.skuDetailsToken.isEmpty()) {
                            skuDetailsTokens.add(details.skuDetailsToken);
                        }
                        offerTokens.add(params.offerToken);
                        String serializedDocid = details.serializedDocid;
                        if (!TextUtils.isEmpty(serializedDocid)) {
                            serializedDocids.add(serializedDocid);
                        }
                        if (index > 0) {
                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) immutableList.get(index)).productDetails.productId);
                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) immutableList.get(index)).productDetails.productType);
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!serializedDocids.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // This path always adds offer tokens, so clients without offer token support stop
                // here.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                    billingClient.reportResult(BillingResults.OFFER_TOKENS_NOT_SUPPORTED);
                    return;
                }
                if (next != null) {
                    throw new NullPointerException();
                }
                ProductDetails packageDetails = next2.productDetails;
                int hasSkuPackageName;
                if (!TextUtils.isEmpty(packageDetails.jsonObject.optString("packageName"))) {
                    bundle.putString("skuPackageName", packageDetails.jsonObject.optString("packageName"));
                    hasSkuPackageName = 1;
                } else {
                    hasSkuPackageName = 0;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // A PROXY_PACKAGE extra on the activity's intent is forwarded with its version
                // name. "package not found" is sent when it is not installed.
                Intent activityIntent = activity.getIntent();
                if (activityIntent == null) {
                    BillingLogger.logWarning("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    String stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", stringExtra);
                    try {
                        bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // API version by capability: 17 with product details, 15 with a package name, 9
                // with acknowledgement support, otherwise 6.
                int apiVersion = billingClient.productDetailsSupported && !immutableList.isEmpty() ? 17 : billingClient.packageNameSupported && hasSkuPackageName != 0 ? 15 : billingClient.acknowledgePurchasesSupported ? 9 : 6;
                // Buy intent calls run on the handler with a 5000 ms limit, shorter than the 30000
                // ms used for queries.
                submitAsync = billingClient.submitAsync(new GetBuyIntentExtraTask(billingClient, apiVersion, str4, str5, billingFlowParams, bundle), 5000L, null, handler);
            } else {
                submitAsync = billingClient.submitAsync(new GetBuyIntentTask(billingClient, str4, str5), 5000L, null, handler);
            }
            try {
                // Blocks the calling thread for up to 5000 ms while waiting for the intent bundle.
                Bundle bundle = (Bundle) submitAsync.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = BillingLogger.getResponseCode(bundle, "BillingClient");
                String debugMessage = BillingLogger.getDebugMessage(bundle, "BillingClient");
                // A non-zero code from the intent call is reported with its debug message, and
                // nothing is launched.
                if (responseCode != 0) {
                    BillingLogger.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    BillingResult billingResult = new BillingResult();
                    billingResult.responseCode = responseCode;
                    billingResult.debugMessage = debugMessage;
                    billingClient.reportResult(billingResult);
                    return;
                }
                // The pending intent is passed to ProxyBillingActivity in the BUY_INTENT extra.
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
            } catch (CancellationException | TimeoutException e) {
                BillingLogger.logError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                billingClient.reportResult(BillingResults.SERVICE_TIMEOUT);
                return;
            } catch (Exception e2) {
                BillingLogger.logError("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                billingClient.reportResult(BillingResults.SERVICE_DISCONNECTED);
                return;
            }
            BillingResult okResult = BillingResults.OK;
        } else {
            BillingListener.BillingCallbacks billingCallbacks2 = this.callbacks;
            if (billingCallbacks2 != null) {
                billingCallbacks2.onSetupFailed();
            }
        }
    }

    /**
     * Loads details for ids of one product type into the shared map, then runs function0. An empty
     * id list skips the request and runs function0 at once. Failed requests still reach function0
     * through QueryDetailsListener.
     */
    public final void queryProductDetails(ArrayList<String> arrayList, String str, Function0<Unit> function0) {
        if (arrayList.isEmpty()) {
            function0.invoke();
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
            builder.productId = next;
            builder.productType = str;
            // First-party products need a serialized doc id, which is never set here, so that type
            // always throws.
            if ("first_party".equals(str)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (builder.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (builder.productType == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            arrayList2.add(new QueryProductDetailsParams.Product(builder));
        }
        QueryProductDetailsParams.Builder builder2 = new QueryProductDetailsParams.Builder();
        if (arrayList2.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // play_pass_subs is left out of the type set, so it may be mixed with one other type.
        HashSet hashSet = new HashSet();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) it2.next();
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder2.productList = ImmutableList.copyOf(arrayList2);
        BillingClientImpl billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(builder2);
        QueryDetailsListener queryDetailsListener = new QueryDetailsListener(this, function0);
        // Every failure path passes an empty list, so nothing is stored but the chain still goes
        // on.
        if (!billingClient.isReady()) {
            queryDetailsListener.handleDetailsResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList());
        } else if (!billingClient.productDetailsSupported) {
            BillingLogger.logWarning("BillingClient", "Querying product details is not supported.");
            queryDetailsListener.handleDetailsResponse(BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED, new ArrayList());
        } else if (billingClient.submitAsync(new QueryProductDetailsTask(billingClient, queryProductDetailsParams, queryDetailsListener), 30000L, new QueryProductDetailsErrorTask(0, queryDetailsListener), billingClient.getWorkerExecutor()) == null) {
            queryDetailsListener.handleDetailsResponse(billingClient.getErrorResult(), new ArrayList());
        }
    }
}
