/*
 * Fourth setup step and the whole of restore: it republishes the details map, empties purchases,
 * then queries owned subscriptions before in-app ones.
 */
package app.subtitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndQuerySubsAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager manager;

    public ResetAndQuerySubsAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        BillingManager manager = this.manager;
        // Setting the same map again publishes the entries QueryDetailsListener put in place
        // without a set.
        manager.productDetailsMapLiveData.setValue(manager.productDetailsMapLiveData.getValue());
        // Cleared first so purchases from an earlier run don't remain in the next report.
        manager.purchases.clear();
        BillingManager.queryPurchases(manager, "subs", new QueryInAppAction(manager));
        return Unit.INSTANCE;
    }
}
