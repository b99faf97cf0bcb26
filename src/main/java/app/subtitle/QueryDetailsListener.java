/*
 * Completion listener for one product details request: on success it stores each returned
 * ProductDetails in the manager's shared map, keyed by product id, then runs onDone.
 */
package app.subtitle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QueryDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final Function0<Unit> onDone;

    public QueryDetailsListener(BillingManager manager, Function0<Unit> onDone) {
        this.manager = manager;
        this.onDone = onDone;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        BillingListener this$0 = this.manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> done = this.onDone;
        Intrinsics.checkNotNullParameter(done, "$done");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                // Entries go into the existing map in place, with no set call;
                // ResetAndQuerySubsAction publishes the map afterwards. If the map is null, the
                // returned details are dropped.
                HashMap<String, ProductDetails> value = this$0.productDetailsMapLiveData.getValue();
                if (value != null) {
                    String productId = productDetails.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
                    // A repeated id overwrites the earlier entry, so the latest query wins.
                    value.put(productId, productDetails);
                }
            }
        }
        done.invoke();
    }
}
