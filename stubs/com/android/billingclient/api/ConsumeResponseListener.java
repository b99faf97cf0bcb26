// Stand-in for Google Play Billing (com.android.billingclient:billing): hears the result of a consume request.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
