/*
 * Reports whether a network is active as a Boolean state, built on BroadcastStateReceiver.
 * getState gives the current value on demand, and each CONNECTIVITY_CHANGE broadcast re-reads it
 * and pushes it through setState.
 */
package app.network3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import logging.Logger
import tasks.TaskExecutor

class NetworkConnectivityReceiver(context: Context, taskExecutor: TaskExecutor) :
    BroadcastStateReceiver<Boolean>(context, taskExecutor) {
    /**
     * appContext comes from the base class.
     */
    val connectivityManager: ConnectivityManager =
        appContext.getSystemService("connectivity") as ConnectivityManager

    override fun getState(): Boolean? {
        return NetworkStateHelper.getActiveNetworkState(connectivityManager)
    }

    override val intentFilter: IntentFilter
        get(){
        return IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    }

    override fun handleBroadcast(intent: Intent){
        // Any other action that reaches this method is ignored and leaves the state unchanged.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            Logger.get().debug(NetworkStateHelper.TAG,"Network broadcast received")
            setState(NetworkStateHelper.getActiveNetworkState(connectivityManager))
        }
    }
}
