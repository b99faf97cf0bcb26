/*
 * Starts the application. It stores itself in static holders and reads the monetization flag. It
 * fetches Firebase Remote Config and then saves notification settings and launches the online song
 * load. It schedules the notification alarm when enabled, rebroadcasts network state through
 * EventBus, starts Mobile Ads and an app-open ad, and keeps a rolling buffer of FFmpeg log lines.
 */
package com.norderel.addmusictovideo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.norderel.addmusictovideo.event.NetworkChangedEvent
import app.di.AppInitListener
import app.di.BaseApplication
import app.di.LoadOnlineSongContinuation
import app.di.RemoteConfigFetchListener
import kotlinx.coroutines.Dispatchers
import app.media.BoolCallback
import app.media.NetworkMonitor
import app.media.NetworkState
import kotlinx.coroutines.launch
import app.monetization.MonetizationConfig
import app.network4.ApiServiceProvider
import app.notification.AlarmScheduler
import cyravik.CyraVikCases
import com.norderel.addmusictovideo.cache.SharedPref
import kotlinx.coroutines.CoroutineScope
import com.arthenica.mobileffmpeg.Config
import com.google.android.gms.ads.MobileAds
import com.norderel.addmusictovideo.ads.app_open.AppOpenManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import nativead.NativeAdLoader
import notification.NotificationCase
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@HiltAndroidApp
class App : BaseApplication(), BoolCallback {



    lateinit var cyraVikCases : CyraVikCases

    lateinit var nativeManager : NativeAdLoader

    lateinit var appOpenManager: AppOpenManager

    @JvmField
    var pendingValue = ""

    @JvmField
    var enabled = true

    /**
     * Holds the six newest FFmpeg log lines. Each message shifts the entries one place toward
     * index 0, dropping the oldest, and writes itself at index 5. After seven messages, the slots
     * hold messages two through seven.
     */
    @JvmField
    val slots = Array(6) { "" }

    @JvmField
    var initialized = false

    /** Whether an interstitial or rewarded ad is on screen (the ad helpers set it). */
    @JvmField
    var fullScreenAds = false

    fun setFullScreenAds(showing: Boolean) {
        fullScreenAds = showing
    }

    @Inject
    lateinit var songRepository: ApiServiceProvider

    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var notificationSetter: AlarmScheduler

    @Inject
    lateinit var notificationCase: NotificationCase

    companion object {
        /**
         * Both are set at the start of onCreate. Reading either one, or calling the helpers below,
         * before that throws UninitializedPropertyAccessException.
         */
        lateinit var app: App

        /** The same App as app (Java reads it as a static field). */
        lateinit var instance: App

        fun instance(): App = app

        fun appContext(): Context = instance().applicationContext

        fun getAppContext(): Context = appContext()
    }

    object Instance {
        @JvmStatic
        fun getApp(): App = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext
    }

    /**
     * Rebroadcasts the connection state as a NetworkChangedEvent on the default EventBus, so
     * subscribers need no reference to the app.
     */
    override fun onResult(connected: Boolean) {
        EventBus.getDefault().post(NetworkChangedEvent(connected))
    }

    fun fetchRemoteConfig(callback: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Within 3600 seconds of the last successful fetch, cached values are used. The config and
        // the callback go to RemoteConfigFetchListener, which handles the finished task.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build())
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, this, callback))
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so sharedPref and
        // notificationCase can only be used after this call.
        super.onCreate()

        app = this
        instance = this

        nativeManager = NativeAdLoader(this)

        MonetizationConfig.isMonetization = sharedPref.preferences.getBoolean("key_is_monetization", false)


        // This block runs when the fetch task completes, not inline, and the song load inside it
        // runs on Dispatchers.IO.
        fetchRemoteConfig {

            notificationCase.saveTimeCase.repository.saveTime(12L, 0L)
            notificationCase.firstTimeTurnOnCase.repository.firstTimeTurnOn()

            CoroutineScope(Dispatchers.IO).launch(block = LoadOnlineSongContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        }

        // The alarm is scheduled only when notifications are enabled, using the stored time and
        // the giveTime value.
        if (notificationCase.enabledCase.repository.isEnabled()) {
            val time = notificationCase.fetchTimeCase.repository.fetchTime()
            notificationSetter.schedule(this, time, notificationCase.giveTimeCase.repository.giveTime())
        }

        //Set up your Application instance as the
        // callback for the network connection state change
        NetworkState.listener = this

        //Get the system Connectivity Service
        val connectivityManager = instance().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        //Prepare to be notified when the network connectivity state changes
        val networkRequestBuilder = NetworkRequest.Builder()
        connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), NetworkMonitor())

        // Mobile ads initialization
        MobileAds.initialize(this, AppInitListener())

        val appOpenManager = AppOpenManager()
        appOpenManager.loadAd()
        this.appOpenManager = appOpenManager

        // Keeps the last messages of FFmpeg's log, which failure reports send.
        Config.enableLogCallback { message -> slots.copyInto(slots, 0, 1); slots[slots.size - 1] = message.text }

        // The tree is planted last, so any Timber calls made earlier in onCreate are dropped.
        Timber.plant(Timber.DebugTree())
    }
}
