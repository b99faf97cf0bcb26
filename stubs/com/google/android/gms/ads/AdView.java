// Stand-in for Google Mobile Ads: a banner view. loadAd never fills it: the listener hears
// onAdFailedToLoad with "no fill" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        NoFill.post(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Nothing is ever loaded, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing is paused, so there is nothing to resume. */
    public void resume() {
    }

    /** Drops the (empty) banner from its container. */
    public void destroy() {
        removeAllViews();
    }
}
