/*
 * Callbacks of a reward video ad: load with the ad, click, close, show, reward, caching, video
 * completion and errors.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

public interface RewardVideoListener extends CommonListener {
    void onAdLoaded(RewardVideoAd ad);

    void onAdClicked();

    void onAdClosed();

    void onAdShow();

    void onReward();

    void onRewardVideoCached();

    void onVideoComplete();

    void onAdError(int adType, int code, String msg);

    void onAdCached();
}
