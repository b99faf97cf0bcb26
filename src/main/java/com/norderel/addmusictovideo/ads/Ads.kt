package com.norderel.addmusictovideo.ads

/** Ad unit id of the rewarded ad RewardHelper loads. */
object Ads {
    const val rewardedAdsID = "ca-app-pub-0000000000000000/0000000009"
}
