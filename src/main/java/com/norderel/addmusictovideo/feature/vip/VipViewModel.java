package com.norderel.addmusictovideo.feature.vip;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.norderel.addmusictovideo.cache.SharedPref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import sf.BillingState;
import sf.EmptyState;
import sf.ErrorState;
import sf.LoadingState;
import sf.SuccessState;


import ub.BillingListener;
import ub.BillingRepository;
import ub.ProductItem;


/**
 * Republishes billing repository callbacks as observable state and starts purchase flows for
 * products the repository already holds.
 */
public final class VipViewModel extends ViewModel {
    public final MutableLiveData<BillingState> billingStatus;
    public final BillingRepository billingRepository;
    public final MutableLiveData<List<ProductItem>> productDetailsList;
    public final MutableLiveData<List<String>> purchasesList;
    public final SharedPref sharedPref;

    public VipViewModel(BillingRepository billingRepository, SharedPref sharedPref) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.billingRepository = billingRepository;
        this.sharedPref = sharedPref;
        this.productDetailsList = new MutableLiveData<>();
        this.purchasesList = new MutableLiveData<>();
        this.billingStatus = new MutableLiveData<>();
        // Registered once per model; each callback pushes into its holder with j, and onIdle
        // leaves billingStatus unchanged.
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
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                VipViewModel.this.productDetailsList.j(listProductDetails);
            }

            @Override
            public void onPurchased(ProductItem productItem) {
                // The flag is written before SuccessState is published, so anything reacting to
                // success already reads vip as true from the preferences.
                VipViewModel.this.sharedPref.preferences.edit().putBoolean("vip", true).apply();
                // A new SuccessState is created for each purchase, while the other states reuse
                // shared instances.
                VipViewModel.this.billingStatus.j(new SuccessState());
            }

            @Override
            public void onPurchasesUpdated(ArrayList<String> listPurchases) {
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                // An empty purchase list writes vip as false, so the flag follows the latest
                // purchase list rather than staying true once set.
                VipViewModel.this.sharedPref.preferences.edit().putBoolean("vip", !listPurchases.isEmpty()).apply();
                VipViewModel.this.purchasesList.setValue(listPurchases);
            }
        });
    }

    /**
     * Looks up productId among the repository's productItems, and the first match wins. An unknown
     * id notifies every listener with onError and changes nothing else. Later failures go to the
     * purchases listener rather than being thrown.
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        Object found;
        Intrinsics.checkNotNullParameter(activity, "activity");
        BillingRepository billingRepository = this.billingRepository;
        billingRepository.getClass();
        Iterator<ProductItem> it = billingRepository.productItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                if (Intrinsics.areEqual(((ProductItem) found).getId(), productId)) {
                    break;
                }
            }
        }
        ProductItem productItem = (ProductItem) found;
        ArrayList<BillingListener> listeners = billingRepository.listeners;
        if (productItem == null) {
            for (BillingListener listener : listeners) {
                listener.onError();
            }
            return;
        }
        // Set before the subscription offer check, which clears it again when no offer token is
        // found.
        billingRepository.selectedProduct = productItem;
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        ProductDetails productDetails = productItem.productDetails;
        paramsBuilder.setProductDetails(productDetails);
        String productType = productDetails.getProductType();
        Intrinsics.checkNotNullExpressionValue(productType, "productDetails.productType");
        if (Intrinsics.areEqual(productType, "subs")) {
            // Subscriptions are bought with the token of their first offer
            String offerToken = null;
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null) {
                // An empty offer list throws out of this method, while a null list or a null first
                // offer is reported to the listeners as an error.
                if (offers.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                ProductDetails.SubscriptionOfferDetails firstOffer = offers.get(0);
                if (firstOffer != null) {
                    offerToken = firstOffer.getOfferToken();
                }
            }
            if (offerToken == null) {
                billingRepository.selectedProduct = null;
                for (BillingListener listener : listeners) {
                    listener.onError();
                }
                return;
            }
            paramsBuilder.setOfferToken(offerToken);
        }
        BillingClient billingClient = billingRepository.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(paramsBuilder.build())).build());
    }
}
