package com.norderel.addmusictovideo

import ab.a_2
import ab.d_2
import ab.h_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.RemoteException
import app.audiomodel.NetworkChangedEvent
import app.callback.DeleteResultCallback
import app.di.AppInitListener
import app.di.BaseApplication
import app.di.LoadOnlineSongContinuation
import app.di.RemoteConfigFetchListener
import app.dispatch.DispatchersIO
import app.media.BoolCallback
import app.media.NetworkMonitor
import app.media.NetworkState
import app.media.launchCoroutineIn
import app.monetization.MonetizationConfig
import app.network4.ApiServiceProvider
import app.notification.AlarmScheduler
import cyravik.CyraVikCases
import com.norderel.addmusictovideo.cache.SharedPref
import app.scope.scopeOf
import com.arthenica.mobileffmpeg.Config
import com.google.android.gms.internal.ads.bz
import com.google.android.gms.internal.ads.g80
import com.google.android.gms.internal.ads.mp
import com.google.android.gms.internal.ads.uq
import com.google.android.gms.internal.ads.y70
import com.norderel.addmusictovideo.ads.app_open.AppOpenManager
import dagger.hilt.android.HiltAndroidApp
import f8.j_2
import javax.inject.Inject
import nativead.NativeAdLoader
import notification.NotificationCase
import t6.o2_2
import t6.p2_2
import t6.q2_2
import t6.r2_2

@HiltAndroidApp
class App : BaseApplication(), BoolCallback {



    lateinit var adManager : CyraVikCases

    lateinit var nativeManager : NativeAdLoader

    lateinit var appOpenManager: AppOpenManager

    var pendingValue = ""

    var enabled = true

    val slots = Array(6) { "" }

    private var initialized = false

    @Inject
    lateinit var billingManager: ApiServiceProvider

    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var notificationSetter: AlarmScheduler

    @Inject
    lateinit var notificationCase: NotificationCase

    companion object {
        lateinit var app: App

        fun instance(): App = app

        fun appContext(): Context = instance().applicationContext
    }

    /**
     * The connected flag is ignored; every change posts the same event.
     */
    override fun onResult(connected: Boolean) {
        zh.b_2.b().e(NetworkChangedEvent())
    }

    private fun fetchRemoteConfig(callback: (Boolean) -> Unit) {
        val firebaseApp = s9.d_2.b()
        firebaseApp.a()
        val remoteConfig = (firebaseApp.d.a(h_2::class.java) as h_2).c()

        val settingsBuilder = d_2.a_2()
        settingsBuilder.b = 3600L
        val settings = d_2(settingsBuilder)
        j_2.c(a_2(remoteConfig, settings), remoteConfig.c)

        remoteConfig.e()
        remoteConfig.a().b(RemoteConfigFetchListener(remoteConfig, this, callback))
    }

    override fun onCreate() {
        super.onCreate()

        // This must run first, because instance() and appContext() throw until app is assigned.
        app = this

        nativeManager = NativeAdLoader(this)

        // The flag defaults to false when the key was never stored.
        MonetizationConfig.isMonetization = sharedPref.preferences.getBoolean("key_is_monetization", false)


        // The block runs only after the fetch reports back, so it never runs before the rest of
        // onCreate.
        fetchRemoteConfig {

            notificationCase.saveTimeCase.repository.saveTime(12L, 0L)
            notificationCase.firstTimeTurnOnCase.repository.firstTimeTurnOn()

            launchCoroutineIn(scopeOf(DispatchersIO.io), null, LoadOnlineSongContinuation(this, null), 3)
        }

        // This does not wait for remote config, so the alarm is scheduled from whatever is stored
        // now.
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
        // An empty builder requests default network capabilities; NetworkMonitor gets the
        // callbacks and forwards them through NetworkState.listener.
        connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), NetworkMonitor())

        // Mobile ads initialization
        val initListener = AppInitListener()
        val settingManager = r2_2.c()
        var startInitialization = false
        // This lock picks one of three paths: join an initialization already under way, take the
        // other path once it has finished, or mark it started so that only this caller runs it.
        synchronized(settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener)
            } else if (settingManager.d) {
                settingManager.b()
            } else {
                settingManager.c = true
                settingManager.b.add(initListener)
                startInitialization = true
            }
        }
        // The actual start happens outside the first lock, under a second one, so listeners can
        // still queue while it runs.
        if (startInitialization) {
            synchronized(settingManager.e) {
                try {
                    settingManager.a(this)
                    settingManager.f.W1(q2_2(settingManager))
                    settingManager.f.F2(bz())
                } catch (e: RemoteException) {
                    g80.h("MobileAdsSettingManager initialization failed", e)
                }
                mp.b(this)
                // Both flags must be true for work to move to a background executor; otherwise it
                // runs on the calling thread.
                if (uq.a.d() as Boolean && t6.r.d.c.a(mp.A8) as Boolean) {
                    g80.b("Initializing on bg thread")
                    y70.a.execute(o2_2(settingManager, this))
                } else if (uq.b.d() as Boolean && t6.r.d.c.a(mp.A8) as Boolean) {
                    y70.b.execute(p2_2(settingManager, this))
                } else {
                    g80.b("Initializing on calling thread")
                    settingManager.e(this)
                }
            }
        }

        val appOpenManager = AppOpenManager()
        appOpenManager.loadAd()
        // The field is assigned only after loadAd() has been called on the new instance.
        this.appOpenManager = appOpenManager

        Config.a = DeleteResultCallback(6, this)

        ei.a_2.a.j(ei.a_2.a_3())
    }
}
