/*
 * Dagger module that builds shared dependencies from the application context. The billing
 * manager's provider takes a SharedPref parameter, so Dagger creates or reuses the preferences
 * instance before the billing manager.
 */
package com.norderel.di

import android.content.Context
import com.media.audiocuter.ads.native_ad.NativeAdHelper
import com.norderel.addmusictovideo.ads.banner.BannerHelper
import com.norderel.addmusictovideo.billingv2.BillingManager
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * With singleton scope, the component keeps one SharedPref, and the billing manager below
     * reuses it.
     */
    @Provides
    @Singleton
    fun providerSharedPref(@ApplicationContext context: Context): SharedPref = SharedPref(context)

    /**
     * Takes the injected SharedPref instead of making its own, so both objects share one instance.
     */
    @Provides
    @Singleton
    fun providerBillingManager(@ApplicationContext context: Context, sharedPref: SharedPref): BillingManager = BillingManager(context, sharedPref)


    @Singleton
    fun provideBannerAd(@ApplicationContext context: Context): BannerHelper {
        return BannerHelper(context = context)
    }

    @Singleton
    fun provideNativeAd(): NativeAdHelper = NativeAdHelper()

    @Singleton
    fun provideExo(@ApplicationContext context: Context): ExoPlayerWrapper {
        return ExoPlayerWrapper(context)
    }
}
