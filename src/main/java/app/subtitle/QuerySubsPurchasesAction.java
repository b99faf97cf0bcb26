/*
 * Third setup step: it loads subscription product details for subscriptionProductIds with type
 * subs, not purchases, then continues with ResetAndQuerySubsAction.
 */
package app.subtitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuerySubsPurchasesAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager manager;

    public QuerySubsPurchasesAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        BillingManager manager = this.manager;
        manager.queryProductDetails(manager.subscriptionProductIds, "subs", new ResetAndQuerySubsAction(manager));
        return Unit.INSTANCE;
    }
}
