// Stand-in for Google Mobile Ads: a loaded native ad. The stand-in never loads one, so no
// instance is ever made; the type is here for the app's fields and callbacks.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
