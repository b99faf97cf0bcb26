/*
 * Asks the application-wide instance's ConnectivityManager on every call and caches nothing, so
 * each answer reflects the network at that moment.
 */
package com.norderel.addmusictovideo.util

import android.content.Context
import android.net.ConnectivityManager
import com.norderel.addmusictovideo.App

/** Whether the device has a connected network now. */
object NetworkHelper {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = App.instance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
