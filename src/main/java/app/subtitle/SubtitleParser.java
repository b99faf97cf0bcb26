package app.subtitle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import s2.g;

public final class SubtitleParser {

    /**
     * For "subs" products the text comes from the first pricing phase of the first offer,
     * otherwise from the one-time offer. Any missing piece yields the string "null", because
     * String.valueOf on a null object returns "null".
     */
    public static String getSubtitleText(g productDetails) {
        String subtitleText;
        if (Intrinsics.areEqual(productDetails.d, "subs")) {
            String price = null;
            List<g.d_2> offers = productDetails.h;
            if (offers != null) {
                g.d_2 offerDetails =
                        (g.d_2) offers.get(0);
                if (offerDetails != null) {
                    g.c_2 pricingPhases = offerDetails.b;
                    if (pricingPhases != null) {
                        List<g.b_2> pricingPhaseList = pricingPhases.a;
                        if (pricingPhaseList != null) {
                            g.b_2 firstPricingPhase = pricingPhaseList.get(0);
                            if (firstPricingPhase != null) {
                                price = firstPricingPhase.a;
                            }
                        }
                    }
                }
            }
            subtitleText = String.valueOf(price);
        } else {
            g.a_2 oneTimeOffer = productDetails.a();
            subtitleText =
                    String.valueOf(oneTimeOffer != null ? oneTimeOffer.a : null);
        }
        return subtitleText;
    }
}
