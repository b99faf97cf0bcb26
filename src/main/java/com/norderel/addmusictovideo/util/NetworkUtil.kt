/*
 * Reads a URL string from Firebase Remote Config, suspending the caller until a fetch-and-activate
 * attempt completes. The settings and the in-app defaults resource are requested before the fetch
 * starts.
 */
package com.norderel.addmusictovideo.util

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.norderel.addmusictovideo.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object NetworkUtil {

    private const val URL = "url"

    // Fetches remote config and resumes with the "url" value once the fetch completes, successful or not
    suspend fun reloadUrl(): String = suspendCoroutine { continuation ->
        val remoteConfig = Firebase.remoteConfig

        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A fetch within an hour of the last successful one reuses cached values instead
                // of going to the network.
                minimumFetchIntervalInSeconds = 3600
            }
        )

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // The value is read inside the completion listener, so a failed fetch still returns
            // whatever config is currently active.
            val url = remoteConfig.getString(URL)
            continuation.resume(url)
        }
    }
}
