/*
 * Serves a GroMore reward video in a splash slot. The wrapped MsdkRewardVideoAd gets an anonymous
 * listener that forwards only two events: the video's load becomes this slot's loaded event, and
 * its errors go to this slot's onError. Every other video event keeps the default listener's
 * behavior. showAd ignores the container and shows the video over the activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

/** 开屏位上的激励视频广告 */
public class RewardSplashResult extends SplashAdResult {
    public final MsdkRewardVideoAd rewardVideoAd;

    public RewardSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
        rewardVideoAd = new MsdkRewardVideoAd(activity, adRequest, new DefaultRewardVideoListener() {
            @Override
            public void onAdLoaded(RewardVideoAd ad) {
                onNetworkLoaded();
            }

            @Override
            public void onError(int adType, int code, String msg) {
                RewardSplashResult.this.onError(adType, code, msg);
            }
        });
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void load() {
        rewardVideoAd.load();
    }

    @Override
    public void showAd(ViewGroup container) {
        rewardVideoAd.show(getActivity());
    }
}
