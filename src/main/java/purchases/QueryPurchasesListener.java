package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.subtitle.BillingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds the product ids of completed purchases of one product type to the manager's purchase
 * list, then runs the next step, also when the query failed.
 */
public final class QueryPurchasesListener implements PurchasesResponseListener {
    public final Function0<Unit> onDone;
    public final BillingManager manager;

    public QueryPurchasesListener(Function0<Unit> onDone, BillingManager manager) {
        this.onDone = onDone;
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    manager.purchases.addAll(purchase.getProducts());
                }
            }
        }
        onDone.invoke();
    }
}
