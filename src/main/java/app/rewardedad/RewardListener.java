package app.rewardedad;

import x1.u_2;

/**
 * Receives the load-and-show events raised by RewardedAdManager and its load callbacks.
 */
public interface RewardListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    void onAdClosed();

    void onLoadingChanged(boolean isLoading);

    void onRewardEarned(u_2 item);
}
