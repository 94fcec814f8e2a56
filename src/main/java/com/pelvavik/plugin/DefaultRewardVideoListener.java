/*
 * No-op implementation of every RewardVideoListener callback, for callers that need a listener but
 * handle none of its events; a subclass can override only the ones it needs.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

public class DefaultRewardVideoListener implements RewardVideoListener {
    @Override
    public void onAdLoaded(RewardVideoAd ad) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onError(int adType, int code, String msg) {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdError(int adType, int code, String msg) {
    }

    @Override
    public void onAdCached() {
    }
}
