/*
 * Connects a BillingRepository to three observable holders and starts a purchase for a chosen
 * product. The constructor registers one BillingListener. Its callbacks push state objects into
 * billingStatus, product lists into productDetailsList and purchase ids into purchasesList, and
 * they write the "vip" preference on purchase events. launchBillingFlow looks up the product by
 * id, stores it as the repository's selectedProduct, and builds and validates purchase parameters
 * from its details. It then checks the client's capability flags, requests a buy intent with a
 * 5000 ms wait, and starts ProxyBillingActivity with the returned PendingIntent. Failures before
 * the client is reached go to every repository listener as onError; later failures go to the
 * client's r method.
 */
package com.norderel.addmusictovideo.feature.vip;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import ch.g;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import fc.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import sf.BillingState;
import sf.EmptyState;
import sf.ErrorState;
import sf.LoadingState;
import sf.SuccessState;

import t2.e_2;
import t2.f_2;
import t2.o_2;
import t2.p_2;
import t2.y_2;

import ub.BillingListener;
import ub.BillingRepository;
import ub.ProductItem;

import z7.i_2;
import z7.r;

public final class VipViewModel extends ViewModel {
    /**
     * Set through j by onEmpty, onError, onLoading and onPurchased; onIdle leaves the last state
     * in place.
     */
    public final c0_2<BillingState> billingStatus;
    public final BillingRepository billingRepository;
    /**
     * Replaced as a whole list by each onProductDetailsLoaded callback.
     */
    public final c0_2<List<ProductItem>> productDetailsList;
    /**
     * Holds the latest purchase ids from onPurchasesUpdated, which also decides the "vip" flag.
     */
    public final c0_2<List<String>> purchasesList;
    public final SharedPref sharedPref;

    public VipViewModel(BillingRepository billingRepository, SharedPref sharedPref) {
        g.f(billingRepository, "billingRepository");
        g.f(sharedPref, "sharedPref");
        this.billingRepository = billingRepository;
        this.sharedPref = sharedPref;
        this.productDetailsList = new c0_2<>();
        this.purchasesList = new c0_2<>();
        this.billingStatus = new c0_2<>();
        // Registered in the constructor, so callbacks can arrive as soon as the repository
        // notifies its listeners; each view model instance adds its own listener to the
        // repository's list.
        billingRepository.addListener(new BillingListener() {
            @Override
            public void onEmpty() {
                VipViewModel.this.billingStatus.j(EmptyState.INSTANCE);
            }

            @Override
            public void onError() {
                VipViewModel.this.billingStatus.j(ErrorState.INSTANCE);
            }

            @Override
            public void onIdle() {
            }

            @Override
            public void onLoading() {
                VipViewModel.this.billingStatus.j(LoadingState.INSTANCE);
            }

            @Override
            public void onProductDetailsLoaded(ArrayList<ProductItem> listProductDetails) {
                g.f(listProductDetails, "listProductDetails");
                VipViewModel.this.productDetailsList.j(listProductDetails);
            }

            @Override
            public void onPurchased(ProductItem productItem) {
                // The flag is stored before SuccessState is posted, so an observer reacting to
                // success already reads vip as true; apply updates the in-memory preferences at
                // once and writes to disk in the background.
                VipViewModel.this.sharedPref.preferences.edit().putBoolean("vip", true).apply();
                VipViewModel.this.billingStatus.j(new SuccessState());
            }

            @Override
            public void onPurchasesUpdated(ArrayList<String> listPurchases) {
                g.f(listPurchases, "listPurchases");
                // The flag follows the latest list, so it can turn off again: ["premium"] stores
                // true, while an empty list stores false.
                VipViewModel.this.sharedPref.preferences.edit().putBoolean("vip", !listPurchases.isEmpty()).apply();
                VipViewModel.this.purchasesList.j(listPurchases);
            }
        });
    }

    /**
     * Buys the product whose id equals productId. Nothing is returned: errors before the client is
     * reached become onError on every listener, and client-side results go to billingClient.r.
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        Object found;
        g.f(activity, "activity");
        BillingRepository billingRepository = this.billingRepository;
        billingRepository.getClass();
        // Linear search of productItems; the first item whose getId matches through g.a wins if
        // ids repeat, and no match leaves found as null.
        Iterator<ProductItem> it = billingRepository.productItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                if (g.a(((ProductItem) found).getId(), productId)) {
                    break;
                }
            }
        }
        ProductItem productItem = (ProductItem) found;
        ArrayList<BillingListener> listeners = billingRepository.listeners;
        // For an unknown id, selectedProduct keeps whatever value it had before this call.
        if (productItem == null) {
            for (BillingListener listener : listeners) {
                listener.onError();
            }
            return;
        }
        // Set before the offer checks; the subscription branch resets it to null when no offer
        // token can be found.
        billingRepository.selectedProduct = productItem;
        e_2.a_2.a_3 paramsBuilder = new e_2.a_2.a_3();
        t2.j_2 productDetails = productItem.productDetails;
        paramsBuilder.a = productDetails;
        // For a non-subscription product, the b value taken here is the only token, and the null
        // check further down throws if it stays null.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            paramsBuilder.b = productDetails.a().b;
        }
        String productType = productDetails.d;
        g.e(productType, "productDetails.productType");
        if (g.a(productType, "subs")) {
            // Subscriptions are bought with the token of their first offer
            String offerToken = null;
            List offers = productDetails.h;
            if (offers != null) {
                // A present but empty offer list throws NoSuchElementException instead of
                // reporting onError; only a null list, a null first offer or a null token reach
                // the onError path.
                if (offers.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                t2.j_2.d_2 firstOffer = (t2.j_2.d_2) offers.get(0);
                if (firstOffer != null) {
                    offerToken = firstOffer.a;
                }
            }
            // Clearing selectedProduct keeps a failed subscription attempt from leaving a stale
            // selection behind.
            if (offerToken == null) {
                billingRepository.selectedProduct = null;
                for (BillingListener listener : listeners) {
                    listener.onError();
                }
                return;
            }
            paramsBuilder.b = offerToken;
        }
        t2.b_2 billingClient = billingRepository.billingClient;
        // With no client set, g.j is called with the field name and the method then throws, so no
        // listener is notified.
        if (billingClient == null) {
            g.j("billingClient");
            throw null;
        }
        if (paramsBuilder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (paramsBuilder.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        // The list holds exactly one entry, so the type and package-name loops below compare the
        // product only with itself and pass.
        List singleParamsList = ai.a_2.y(new e_2.a_2(paramsBuilder));
        ArrayList productParamsList = new ArrayList<>(singleParamsList);
        boolean hasProductParams = !productParamsList.isEmpty();
        if (!hasProductParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        e_2.a_2 firstParams = (e_2.a_2) productParamsList.get(0);
        for (int index = 0; index < productParamsList.size(); index++) {
            e_2.a_2 params = (e_2.a_2) productParamsList.get(index);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (index != 0) {
                t2.j_2 details = params.a;
                // Every entry after the first must share the first entry's product type unless its
                // own type is "play_pass_subs".
                if (!details.d.equals(firstParams.a.d)) {
                    if (!details.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        Iterator paramsIterator = productParamsList.iterator();
        while (paramsIterator.hasNext()) {
            e_2.a_2 params = (e_2.a_2) paramsIterator.next();
            if (!firstParams.a.d.equals("play_pass_subs")) {
                if (!params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }
        e_2 flowParams = new e_2();
        // True when the first product has a non-empty packageName, for example "com.example.app";
        // this alone makes the extra-params check below require billingClient.E.
        flowParams.a = hasProductParams && !((e_2.a_2) productParamsList.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        boolean hasOldSkuInfo = true;
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            hasOldSkuInfo = false;
        }
        boolean isEmpty = TextUtils.isEmpty(null);
        boolean hasExternalTransactionId = !isEmpty;
        if (hasOldSkuInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        e_2.b_2 updateParams = new e_2.b_2();
        updateParams.a = null;
        updateParams.b = 0;
        // Replacement parameters start empty: no token and mode 0, so no prorationMode or
        // oldSkuPurchaseToken extras are added later.
        flowParams.d = updateParams;
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        // e carries the validated product params; f stays an empty list, so the product-details
        // path drives the request.
        flowParams.e = r.q(productParamsList);
        // If n() is false, y_2.j goes to r and no buy request is made.
        if (!billingClient.n()) {
            billingClient.r(y_2.j);
            return;
        }
        ArrayList skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(flowParams.f);
        r productParams = flowParams.e;
        Iterator skuIterator = skuDetailsList.iterator();
        // skuDetailsList copies the empty f list, so firstSkuDetails is null here and the first
        // product params supply the id and type.
        SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
        Iterator productParamsIterator = productParams.iterator();
        e_2.a_2 firstProductParams = (e_2.a_2) (productParamsIterator.hasNext() ? productParamsIterator.next() : null);
        if (firstSkuDetails != null) {
            throw null;
        }
        t2.j_2 firstProduct = firstProductParams.a;
        String skuId = firstProduct.c;
        // d holds the product type, the same value checked against "subs" above; it and c are
        // passed to the request task.
        String skuType = firstProduct.d;
        // The checks run in order: subscriptions need C, extra params need E, more than one SKU
        // needs I, and ProductDetails purchases need J. The first check that fails sends its own
        // y_2 result to r and returns.
        if (skuType.equals("subs") && !billingClient.C) {
            i_2.f("BillingClient", "Current client doesn't support subscriptions.");
            billingClient.r(y_2.l);
            return;
        }
        // For this call, b, c and g are null or false and d.b is 0, so only flowParams.a (a
        // non-empty package name) can trigger this check.
        if ((flowParams.c != null || flowParams.b != null || flowParams.d.b != 0 || flowParams.a || flowParams.g ? 1 : 0) != 0 && !billingClient.E) {
            i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            billingClient.r(y_2.f);
            return;
        }
        if (skuDetailsList.size() > 1 && !billingClient.I) {
            i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
            billingClient.r(y_2.m);
            return;
        }
        if (!productParams.isEmpty() && !billingClient.J) {
            i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            billingClient.r(y_2.o);
            return;
        }
        Handler handler = billingClient.x;
        Future future;
        // With E set, a full extras bundle is sent through an o_2 task; without it, a p_2 task
        // carries only the id and type.
        if (billingClient.E) {
            boolean pendingPurchasesEnabled = billingClient.F;
            boolean pendingPurchasesRequested = billingClient.K;
            boolean alternativeBillingEnabled = billingClient.L;
            int libraryValue = i_2.a;
            // Extras of the buy intent request
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", billingClient.w);
            int prorationMode = flowParams.d.b;
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b);
            }
            if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putString("obfuscatedProfileId", flowParams.c);
            }
            if (flowParams.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(flowParams.d.a)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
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
            // Pending purchases are requested only when both F and K are true.
            if (pendingPurchasesEnabled && pendingPurchasesRequested) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            if (!skuDetailsList.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator skuDetailsIterator = skuDetailsList.iterator();
                if (skuDetailsIterator.hasNext()) {
                    ((SkuDetails) skuDetailsIterator.next()).getClass();
                    throw null;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (skuDetailsList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                    if (1 < skuDetailsList.size()) {
                        ((SkuDetails) skuDetailsList.get(1)).getClass();
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                // productParams has at least one entry here (checked above), so the capacity size
                // minus 1 is never negative.
                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                // With one product, offerIdTokens becomes [its token], skuDetailsTokens gets
                // details.f only if it is non-empty, and the additional lists stay empty, so their
                // keys are not put.
                for (int index = 0; index < productParams.size(); index++) {
                    e_2.a_2 params = (e_2.a_2) productParams.get(index);
                    t2.j_2 details = params.a;
                    if (!details.f.isEmpty()) {
                        skuDetailsTokens.add(details.f);
                    }
                    offerIdTokens.add(params.b);
                    String serializedDocId = details.g;
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId);
                    }
                    // Index 0 is the primary product sent as skuId; only later entries count as
                    // additional SKUs.
                    if (index > 0) {
                        additionalSkus.add(((e_2.a_2) productParams.get(index)).a.c);
                        additionalSkuTypes.add(((e_2.a_2) productParams.get(index)).a.d);
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            // A bundle carrying offer tokens needs G; without it, y_2.n goes to r before any
            // request is made.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.G) {
                billingClient.r(y_2.n);
                return;
            }
            if (firstSkuDetails != null) {
                throw null;
            }
            t2.j_2 packageProduct = firstProductParams.a;
            boolean hasSkuPackageName;
            // Whether a package name was added feeds the API version chosen below.
            if (!TextUtils.isEmpty(packageProduct.b.optString("packageName"))) {
                bundle.putString("skuPackageName", packageProduct.b.optString("packageName"));
                hasSkuPackageName = true;
            } else {
                hasSkuPackageName = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // A PROXY_PACKAGE extra on the launching activity's intent is forwarded along with
            // that package's versionName, or "package not found" when it is not installed.
            Intent intent = activity.getIntent();
            if (intent == null) {
                i_2.f("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    bundle.putString("proxyPackageVersion", billingClient.z.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                } catch (PackageManager.NameNotFoundException unused) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // J must be true to get past the ProductDetails check above, and productParams is
            // non-empty, so this path picks 17; the 15, 9 and 6 branches apply only when those
            // conditions fail.
            int apiVersion = (billingClient.J && !productParams.isEmpty()) ? 17 : (billingClient.H && hasSkuPackageName) ? 15 : billingClient.F ? 9 : 6;
            future = billingClient.t(new o_2(billingClient, apiVersion, skuId, skuType, flowParams, bundle), 5000L, null, handler);
        } else {
            future = billingClient.t(new p_2(billingClient, skuId, skuType), 5000L, null, handler);
        }
        try {
            // future.get blocks the calling thread for up to 5000 ms waiting for the response
            // bundle.
            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = i_2.a(response, "BillingClient");
            String debugMessage = i_2.d(response, "BillingClient");
            // A non-zero response code is wrapped in an f_2, with the code in a and the debug
            // message in b, and passed to r; no activity is started.
            if (responseCode != 0) {
                i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                f_2 billingResult = new f_2();
                billingResult.a = responseCode;
                billingResult.b = debugMessage;
                billingClient.r(billingResult);
                return;
            }
            // ProxyBillingActivity receives the PendingIntent from the response under the
            // BUY_INTENT extra.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException exception) {
            i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", exception);
            billingClient.r(y_2.k);
            return;
        } catch (Exception exception) {
            i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
            billingClient.r(y_2.j);
            return;
        }
        f_2 flowResult = y_2.a;
    }
}
