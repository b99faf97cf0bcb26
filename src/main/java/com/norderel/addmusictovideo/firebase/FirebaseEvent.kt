/*
 * Reports failures and progress of media-processing work to Firebase. Each logCrash method stores
 * the given detail as a Crashlytics custom key named after the event. Only when isRecord is true
 * does it also mark that event as the last action, attach the app's lastLog text and record a
 * non-fatal exception whose message names the operation. logStep keeps per-step commands under
 * step_-prefixed keys so they travel with later reports, and logEvent forwards named events to
 * Analytics.
 */
package com.norderel.addmusictovideo.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norderel.addmusictovideo.App

object FirebaseEvent {
    /**
     * getInstance needs a Context, so this object must not be touched before App.appContext() can
     * supply one.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext())
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Overwritten on every recorded crash, so it names only the most recent recorded event.
     */
    private const val FFMPEG_LAST_ACTION = "last_action"
    private const val FFMPEG_LAST_LOG = "ffmpeg_last_log"

    /**
     * Copies lastLog as it stands at call time; Crashlytics keeps only the newest value per key.
     */
    private fun logLastLog() {
        crashlytics.setCustomKey(FFMPEG_LAST_LOG, App.instance().lastLog)
    }

    /**
     * Keys are set before recordException so that report carries them. With isRecord false, for
     * example ("mux_fail", "code 1", false), only the key mux_fail is set, and it is sent with
     * whatever report comes next.
     */
    fun logCrashAddAudioToVideo(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            // The exception is built here, so its stack trace points at this method rather than
            // the real failure; only the message tells the operations apart.
            crashlytics.recordException(Exception("add audio to video"))
        }
    }

    /**
     * Same sequence as logCrashAddAudioToVideo; the methods differ only in the exception message.
     */
    fun logCrashConvertFile(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("convert file"))
        }
    }

    fun logCrashCutAudio(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("cut audio"))
        }
    }

    fun logCrashCutVideo(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("cut video"))
        }
    }

    fun logCrashQuaveRio(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("image to video"))
        }
    }

    fun logCrashMergeAudio(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("merge audio"))
        }
    }

    fun logCrashMergeVideos(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("merge video"))
        }
    }

    fun logCrashPelroLin(exceptionEvent: String, exceptionDetail: String, isRecord: Boolean) {
        crashlytics.setCustomKey(exceptionEvent, exceptionDetail)
        if (isRecord) {
            crashlytics.setCustomKey(FFMPEG_LAST_ACTION, exceptionEvent)
            logLastLog()
            crashlytics.recordException(Exception("video to audio"))
        }
    }

    /**
     * The bundle is handed to Analytics unchanged.
     */
    fun logEvent(event: String, bundle: Bundle) {
        analytics.logEvent(event, bundle)
    }

    /**
     * Returns the Crashlytics instance for chaining. stepName "trim" with command "-ss 5" sets key
     * step_trim, and reusing a stepName replaces its earlier command.
     */
    fun logStep(stepName: String, command: String): FirebaseCrashlytics =
        crashlytics.apply { setCustomKey("step_$stepName", command) }
}
