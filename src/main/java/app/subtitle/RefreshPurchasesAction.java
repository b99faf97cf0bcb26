/*
 * Last step of both the setup and restore chains: it reports the manager's purchases list through
 * onPurchasesRefreshed.
 */
package app.subtitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshPurchasesAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager manager;

    public RefreshPurchasesAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        BillingListener this$0 = this.manager;
        BillingListener.BillingCallbacks billingCallbacks = this$0.callbacks;
        if (billingCallbacks != null) {
            // The manager's own list object is handed over; if callbacks is null, the report is
            // dropped.
            billingCallbacks.onPurchasesRefreshed(this$0.purchases);
        }
        return Unit.INSTANCE;
    }
}
