/*
 * Product IDs for billing: an empty list of one-time products, and monthly and yearly
 * subscriptions.
 */
package com.norderel.addmusictovideo.billingv2

object BillingConstants {

    const val SKU_MONTHLY_APP_FEATURES = "monthly_app_features"
    const val SKU_YEARLY_APP_FEATURES = "yearly_app_features"

    val IN_APP_SKUS = arrayListOf<String>()

    val IN_APP_SUBS = arrayListOf(
        SKU_MONTHLY_APP_FEATURES,
        SKU_YEARLY_APP_FEATURES
    )



}
