package config

import app.config.AppConfig

/** Whether the paywall offers the lifetime purchase (remote config is_purchases_lifetime). */
object FeatureFlags {
    val lifetimeEnabled: Boolean get() = AppConfig.isPurchasesLifetime
}
