package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.subtitle.BillingManager;

/**
 * Tells the screen that a purchase went through once the store has acknowledged it.
 */
public final class AcknowledgeNotifier implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;

    public AcknowledgeNotifier(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0 && manager.callbacks != null) {
            manager.callbacks.onPurchaseSucceeded();
        }
    }
}
