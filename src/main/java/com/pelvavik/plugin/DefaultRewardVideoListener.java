package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

public class DefaultRewardVideoListener implements RewardVideoListener {
    public void onAdLoaded(RewardVideoAd ad) {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdShow() {}
    public void onError(int adType, int code, String msg) {}
    public void onReward() {}
    public void onRewardVideoCached() {}
    public void onVideoComplete() {}
    public void onAdError(int adType, int code, String msg) {}
    public void onAdCached() {}
}
