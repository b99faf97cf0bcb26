// Stand-in for Google Play Billing (com.android.billingclient:billing): hears the result of a (legacy) SKU details query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
}
