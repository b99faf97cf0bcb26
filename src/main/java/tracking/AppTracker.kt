package tracking

import analytics.EventLogger

/** Records what the user does on the result screens, through the app's analytics log. */
object AppTracker {
    fun trackEvent(event: String) = EventLogger.recordEvent(event)

    fun trackEventDiscard() = EventLogger.recordEvent("export_discard")
}
