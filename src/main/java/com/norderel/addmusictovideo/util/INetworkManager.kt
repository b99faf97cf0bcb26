/*
 * Callback contract for reporting a change in network connectivity.
 */
package com.norderel.addmusictovideo.util

interface INetworkManager {
    fun onNetworkChanged(isConnected: Boolean)
}
