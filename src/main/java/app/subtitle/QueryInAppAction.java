/*
 * Fifth step of the setup and restore chains: after owned subscriptions are queried, it queries
 * owned in-app purchases and then hands off to RefreshPurchasesAction for the final report.
 */
package app.subtitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryInAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager manager;

    public QueryInAppAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        BillingManager this$0 = this.manager;
        BillingManager.queryPurchases(this$0, "inapp", new RefreshPurchasesAction(this$0));
        return Unit.INSTANCE;
    }
}
