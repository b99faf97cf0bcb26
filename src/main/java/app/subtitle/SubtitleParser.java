/*
 * Turns a Play Billing product into price text for display. For a subscription it takes the
 * formatted price of the first pricing phase of the first offer. For any other type it takes the
 * formatted price of the one-time purchase offer. A null anywhere along either path gives the text
 * "null", because String.valueOf of a null object returns that word.
 */
package app.subtitle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class SubtitleParser {

    public static String getSubtitleText(ProductDetails productDetails) {
        String subtitleText;
        // Only the exact product type "subs" takes the subscription path; every other type,
        // including an unknown one, reads the one-time offer.
        if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
            String price = null;
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offerDetails =
                        offers.get(0);
                if (offerDetails != null) {
                    ProductDetails.PricingPhases pricingPhases = offerDetails.getPricingPhases();
                    if (pricingPhases != null) {
                        List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                        if (pricingPhaseList != null) {
                            ProductDetails.PricingPhase firstPricingPhase = pricingPhaseList.get(0);
                            if (firstPricingPhase != null) {
                                price = firstPricingPhase.getFormattedPrice();
                            }
                        }
                    }
                }
            }
            // price is still null here if any step above came back null.
            subtitleText = String.valueOf(price);
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
            subtitleText =
                    String.valueOf(oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null);
        }
        return subtitleText;
    }
}
