/*
 * Two fixed product id lists, one id for lifetime features and two for monthly and yearly
 * subscriptions, both public and mutable.
 */
package app.subtitle;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AppFeatures {
    public static final ArrayList<String> lifetimeFeatures = CollectionsKt.arrayListOf(new String[]{"lifetime_app_features"});
    public static final ArrayList<String> subscriptionFeatures = CollectionsKt.arrayListOf(new String[]{"monthly_app_features", "yearly_app_features"});
}
