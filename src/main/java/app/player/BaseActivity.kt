/*
 * Base for view-binding activities that fixes the order of startup and teardown and leaves screen
 * work to hooks. onCreate registers a connectivity callback, subscribes to EventBus if
 * shouldRegisterEventBus allows, shows the binding's root, then runs onInitialize, onSetupViews
 * and onLoadData in that order. onDestroy undoes both registrations before release. loadNativeAd
 * fills a container from the app's shared native ad manager.
 */
package app.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity
import nativead.NativeAdHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : androidx.viewbinding.ViewBinding> : AppCompatActivity() {

    /**
     * Built by createBinding on first access and reused afterwards; viewBinding() and the
     * viewBinding property both return this same instance.
     */
    val binding: T by lazy { createBinding() }
    open fun onInitialize(savedInstanceState: Bundle?) {}
    open fun release() {
    }
    abstract fun createBinding(): T

    open fun shouldRegisterEventBus(): Boolean {
        // Subscribes only QuaveRioExportActivity unless a subclass overrides this; it is checked
        // again in onDestroy, so the answer must not change.
        return this is QuaveRioExportActivity
    }

    var nativeAd:  NativeAd? = null
    fun loadNativeAd(nativeAdHelper: NativeAdHelper, layout: FrameLayout){
        val nativeManager= App.Instance.getApp().nativeManager
        // An empty pool only hides the container; the lookup below still runs.
        if (nativeManager.nativeAds.isEmpty()) layout.visibility = View.GONE;
        // Once an ad is taken it is kept, so later calls show the same ad instead of taking
        // another.
        if (nativeAd == null){
            nativeAd = nativeManager.nextAd
        }
        nativeAd?.let {
            val nativeAdView =
                layoutInflater.inflate(
                    R.layout.native_ads_template,
                    null
                ) as NativeAdView
            NativeAdHelper.populate(it,nativeAdView)
            // Clears earlier content so that repeated calls replace the ad view rather than
            // stacking views.
            layout.removeAllViews()
            layout.addView(nativeAdView)
            ViewUtils.show(layout)
        }

    }

    open fun onSetupViews() {}
    open fun onLoadData() {}

    // VIPActivity's names for the hooks above; it links them to the hooks itself.
    open fun provideViewBinding(): T? = null
    open fun getEnableDefaultTheme(): Boolean = false
    open fun initialize(savedInstanceState: Bundle?) {}
    open fun bindListeners() {}
    open fun observePrices() {}
    val viewBinding: T get() = viewBinding()

    @JvmField
    var isStateSaved = false

    @JvmField
    var isEventBusRegistered: Boolean = false
    lateinit var connectivityManager: ConnectivityManager
    private var networkCallback: ActivityNetworkCallback? = null
    /**
     * Final so that subclasses customise startup only through the hooks, which run after the
     * content view is set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        createBinding()
        val net_checker = ActivityNetworkCallback(this)
        // A failure here is only printed; networkCallback then stays null, so onDestroy skips
        // unregistering.
        try {
            connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 24 and up follow the default network; older versions watch any network with
            // internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(net_checker)
            } else {
                val networkRequest =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                connectivityManager.registerNetworkCallback(networkRequest, net_checker)
            }
            networkCallback = net_checker
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (shouldRegisterEventBus() && !isEventBusRegistered) {
            isEventBusRegistered = true
            EventBus.getDefault().register(this)
        }
        setContentView(viewBinding().root)
        onInitialize(savedInstanceState)
        isStateSaved = false
        onSetupViews()
        onLoadData()
    }

    fun viewBinding(): T {
        return binding
    }


    override fun onDestroy() {

        if (shouldRegisterEventBus() && isEventBusRegistered) {
            EventBus.getDefault().unregister(this)
            isEventBusRegistered = false
        }
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
        release()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared again by onRestoreInstanceState, onResume and onCreate, so true means state was
        // saved and the activity has not resumed since.
        isStateSaved = true
        super.onSaveInstanceState(outState)
    }
}
