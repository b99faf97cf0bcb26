// Stand-in for Google Play Billing (com.android.billingclient:billing): which purchase to acknowledge.
package com.android.billingclient.api;

/**
 * Holds the purchase token for acknowledgePurchase, and build never checks it, whereas Play
 * Billing's build throws IllegalArgumentException when no token is set.
 */
public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.purchaseToken = purchaseToken;
            return params;
        }
    }
}
