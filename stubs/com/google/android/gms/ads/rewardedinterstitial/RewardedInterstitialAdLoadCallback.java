// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: there is no ad server, so every load answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
