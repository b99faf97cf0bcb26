/*
 * Second setup step, run after details for productIds have loaded: it loads in-app product details
 * for inAppProductIds, not purchases, then continues with QuerySubsPurchasesAction.
 */
package app.subtitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryInAppPurchasesAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager manager;

    public QueryInAppPurchasesAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        BillingManager manager = this.manager;
        manager.queryProductDetails(manager.inAppProductIds, "inapp", new QuerySubsPurchasesAction(manager));
        return Unit.INSTANCE;
    }
}
