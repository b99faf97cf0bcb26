/*
 * Step run when interstitial handling finishes, whether or not an ad showed.
 */
package com.norderel.addmusictovideo.ads.interstitial

interface OnInterstitialCallback {
    fun onWork()
}
