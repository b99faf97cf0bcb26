/*
 * Callbacks through which RewardedAdManager and its load and show callbacks report ad progress,
 * loading state and earned rewards.
 */
package app.rewardedad;

import com.google.android.gms.ads.rewarded.RewardItem;


public interface RewardListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    void onAdClosed();

    void onLoadingChanged(boolean isLoading);

    void onRewardEarned(RewardItem item);
}
