package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Result of consuming an in-app purchase; PurchaseListener acts on nothing it reports.
 */
public final class ConsumeNotifier implements ConsumeResponseListener {
    public final int id;

    public ConsumeNotifier(int id) {
        this.id = id;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
