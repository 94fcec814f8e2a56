/*
 * Loads and shows a GroMore reward video. doLoad first initializes the SDK, then creates a
 * GMRewardAd for the ad unit and registers one RewardListener as both its load callback and its
 * event listener. That listener turns each SDK event into a call on callback(), which falls back
 * to an empty listener when none is set, so late events are dropped. doShow needs doLoad to have
 * run, because rewardAd is only created there.
 */
package com.pelvavik.plugin;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** GroMore激励视频广告 */
public class MsdkRewardVideoAd extends RewardVideoAdBase {
    public GMRewardAd rewardAd;

    public MsdkRewardVideoAd(Activity activity, AdRequestInfo adRequest, RewardVideoListener listener) {
        super(activity, adRequest, listener);
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public Object getAdObject() {
        return rewardAd;
    }

    @Override
    public void doLoad() {
        MsdkInitializer.init(context, adRequest.appId, adRequest.appName);
        // Only orientation 2 is kept; any other value, such as 0, becomes 1.
        int orientation = adRequest.orientation != 2 ? 1 : 2;
        rewardAd = new GMRewardAd(getActivity(), adRequest.adUnitId);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder().setOrientation(orientation).build();
        RewardListener rewardListener = new RewardListener();
        rewardAd.setAdInterstitialFullListener(rewardListener);
        rewardAd.loadAd(adSlot, rewardListener);
    }

    @Override
    public void doShow(Activity activity) {
        rewardAd.showAd(activity);
    }

    /** 当前回调, 销毁后为空实现 */
    public RewardVideoListener callback() {
        // While listener is null, a fresh DefaultRewardVideoListener is made on each call, so
        // events go nowhere rather than failing.
        return listener != null ? (RewardVideoListener) listener : new DefaultRewardVideoListener();
    }

    public class RewardListener implements GMInterstitialFullAdLoadCallback, GMInterstitialFullAdListener {
        public void onInterstitialFullAdLoad() {
            // loaded is set before the listener hears of the load, so a listener that checks it
            // already sees true.
            loaded = true;
            callback().onAdLoaded(MsdkRewardVideoAd.this);
        }

        public void onInterstitialFullCached() {
            callback().onRewardVideoCached();
        }

        public void onInterstitialFullLoadFail(AdError adError) {
            // Load failures and show failures both reach onError with this ad's type, but only a
            // load failure sets cacheError.
            cacheError = true;
            callback().onError(getAdType(), adError.code, adError.message);
        }

        public void onAdOpened() {
        }

        public void onAdLeftApplication() {
        }

        public void onInterstitialFullClosed() {
            callback().onAdClosed();
        }

        public void onInterstitialFullClick() {
            callback().onAdClicked();
        }

        public void onInterstitialFullShow() {
            callback().onAdShow();
        }

        public void onInterstitialFullShowFail(AdError adError) {
            callback().onError(getAdType(), adError.code, adError.message);
        }

        public void onRewardVerify(RewardItem rewardItem) {
            callback().onReward();
        }

        public void onVideoComplete() {
            callback().onVideoComplete();
        }

        public void onVideoError() {
        }

        public void onSkippedVideo() {
        }
    }
}
