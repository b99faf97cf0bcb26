package app.subtitle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Billing state shared by BillingManager and its steps: the product ids to load, the loaded
 * product details by id, the product ids of owned purchases and the screen's callbacks.
 * VIPActivity names it billing.BaseBillingManager.
 */
public abstract class BillingListener {
    public BillingCallbacks callbacks;
    /** Loaded first, as in-app products; nothing sets it, so it stays empty. */
    public final ArrayList<String> productIds = new ArrayList<>();
    public final ArrayList<String> inAppProductIds = new ArrayList<>();
    public final ArrayList<String> subscriptionProductIds = new ArrayList<>();
    /** MainActivity's names for the two lists above. */
    public final ArrayList<String> lifetimeKeys = inAppProductIds;
    public final ArrayList<String> subscriptionKeys = subscriptionProductIds;
    public final ArrayList<String> purchases = new ArrayList<>();
    /**
     * The steps fill the map in place (getValue() gives it from the start); observers hear of it
     * only when ResetAndQuerySubsAction sets it after loading, since an empty map means "no store".
     */
    private final HashMap<String, ProductDetails> loadedDetails = new HashMap<>();
    public final MutableLiveData<HashMap<String, ProductDetails>> productDetailsMapLiveData = new MutableLiveData<HashMap<String, ProductDetails>>() {
        @Override
        public HashMap<String, ProductDetails> getValue() {
            HashMap<String, ProductDetails> value = super.getValue();
            return value != null ? value : loadedDetails;
        }
    };

    public final void setCallbacks(BillingCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final void setSubscriptionKeys(ArrayList<String> keys) {
        subscriptionProductIds.clear();
        subscriptionProductIds.addAll(keys);
    }

    public final void setLifetimeKeys(ArrayList<String> keys) {
        inAppProductIds.clear();
        inAppProductIds.addAll(keys);
    }

    public final LiveData<HashMap<String, ProductDetails>> getProductDetails() {
        return productDetailsMapLiveData;
    }

    /**
     * The billing code, VIPActivity and MainActivity name the same events differently. The
     * billing code calls the first six; each leads on to the screens' names for that event, which
     * the screens override: a lost connection, a product without details (the store was not
     * reached), a purchase error, a cancelled purchase, the refreshed purchase list and a
     * completed purchase. Nothing reports a finished setup (onSetupFinished).
     */
    public interface BillingCallbacks {
        default void onServiceDisconnected() {
            onConnectionLost();
        }

        default void onSetupFailed() {
            onNoInternet();
        }

        default void onPurchaseError() {
            onBillingLoading();
            onPurchaseFailed();
        }

        default void onUserCanceled() {
            onBillingSetupStarted();
            onPurchaseCancelled();
        }

        default void onPurchasesRefreshed(ArrayList<String> purchases) {
            onPurchasesUpdated(purchases);
        }

        default void onPurchaseSucceeded() {
            onPurchaseSuccess();
        }

        default void onConnectionLost() {
        }

        default void onNoInternet() {
        }

        default void onBillingLoading() {
        }

        default void onPurchaseFailed() {
        }

        default void onBillingSetupStarted() {
        }

        default void onPurchaseCancelled() {
        }

        default void onPurchasesUpdated(ArrayList<String> purchases) {
        }

        default void onPurchaseSuccess() {
        }

        default void onSetupFinished() {
        }
    }
}
