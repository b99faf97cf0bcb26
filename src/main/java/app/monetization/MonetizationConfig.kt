package app.monetization

/** The stored is_monetization flag, set by App at start. */
object MonetizationConfig {
    var isMonetization = false
}
