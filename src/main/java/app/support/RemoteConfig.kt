package app.support

import app.config.AppConfig

/** Whether the home screen may open the paywall by itself (remote config is_purchases_remind). */
object RemoteConfig {
    val billingEnabled: Boolean get() = AppConfig.isPurchasesRemind
}
