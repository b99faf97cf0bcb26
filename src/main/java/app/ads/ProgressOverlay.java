package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public final class ProgressOverlay extends AdListener {
    public final ViewGroup container;

    public ProgressOverlay(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE, so after an error the container is hidden and takes no layout space.
        this.container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // VISIBLE shows the container again.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
