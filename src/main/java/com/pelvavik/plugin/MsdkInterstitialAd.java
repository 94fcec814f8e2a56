/*
 * Wraps a mediation SDK interstitial-full ad behind the plugin's InterstitialAdBase contract. load
 * initializes the mediation SDK with the request's app id and name, builds the ad and its slot
 * from AdRequestInfo fields, registers the display listener and starts loading with a load
 * callback. The two inner classes forward SDK events to the shared listener, each time casting it
 * to InterstitialAdListener. isValid, showAd, getAdObject, destroy and getEcpm all work on the
 * interstitialAd field, which stays null until load runs.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class MsdkInterstitialAd extends InterstitialAdBase {
    /**
     * Null until load() assigns it; every method here checks for null before using it except
     * getEcpm in mode 1.
     */
    public GMInterstitialFullAd interstitialAd;

    public MsdkInterstitialAd(Activity context, AdRequestInfo adRequest, InterstitialAdListener listener) {
        super(context, adRequest, listener);
    }

    @Override
    public int getAdType() {
        // Fixed type code passed back as the adType argument of onError from both the load and the
        // show callbacks.
        return 18;
    }

    @Override
    public boolean isValid() {
        // Once the ad object exists, readiness comes only from the SDK; before load the base class
        // decides.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return super.isValid();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void load() {
        // Called on every load, so repeated loads depend on MsdkInitializer tolerating repeated
        // initialization.
        MsdkInitializer.init(context, adRequest.appId, adRequest.appName);

        // Only 2 passes through unchanged; any other value, for example 0 or 3, becomes 1.
        int orientation = adRequest.orientation != 2 ? 1 : 2;

        interstitialAd = new GMInterstitialFullAd(getActivity(), adRequest.adUnitId);

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(adRequest.imageWidth, adRequest.imageHeight)
                .setMuted(adRequest.muted)
                .setOrientation(orientation)
                .build();

        // The display listener is attached before loadAd so show, click and close events reach
        // InterstitialListener.
        interstitialAd.setAdInterstitialFullListener(new InterstitialListener());
        interstitialAd.loadAd(adSlot, new LoadCallback());
    }

    /**
     * Does nothing when load has not been called yet.
     */
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    /**
     * 获取ecpm，模式为1时优先使用展示时的ecpm
     */
    @Override
    public double getEcpm() {
        double ecpm;
        // Example in mode 1: a preEcpm of " 12.5 " is trimmed and parsed to 12.5; null info or a
        // blank string falls back to getBaseEcpm. interstitialAd must already be set here, and a
        // non-numeric string throws NumberFormatException out of this method.
        if (mEcpmMode != 1) {
            ecpm = getBaseEcpm();
        } else {
            GMAdEcpmInfo ecpmInfo = interstitialAd.getShowEcpm();
            if (ecpmInfo != null) {
                String preEcpm = ecpmInfo.getPreEcpm();
                if (preEcpm != null && !TextUtils.isEmpty(preEcpm.trim())) {
                    ecpm = Double.parseDouble(preEcpm.trim());
                    return ecpm;
                }
            }
            ecpm = getBaseEcpm();
        }
        return ecpm;
    }

    /**
     * 广告加载回调
     */
    public class LoadCallback implements GMInterstitialFullAdLoadCallback {
        /**
         * Passes this wrapper, not the SDK object, so the caller keeps using the plugin API.
         */
        public void onInterstitialFullAdLoad() {
            if (listener != null) {
                ((InterstitialAdListener) listener).onAdLoaded(MsdkInterstitialAd.this);
            }
        }

        /**
         * Cache completion is not forwarded; onAdLoaded has already fired from the load callback.
         */
        public void onInterstitialFullCached() {
        }

        /**
         * Load failures use the same onError path as show failures, carrying the SDK's own code
         * and message.
         */
        public void onInterstitialFullLoadFail(@NonNull AdError adError) {
            if (listener != null) {
                ((InterstitialAdListener) listener).onError(getAdType(), adError.code, adError.message);
            }
        }
    }

    /**
     * 广告展示回调
     */
    public class InterstitialListener implements GMInterstitialFullAdListener {

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
            //广告离开应用程序
        }

        @Override
        public void onInterstitialFullClosed() {
            //广告被关闭
            if (listener != null) {
                ((InterstitialAdListener) listener).onAdClosed();
            }
        }

        @Override
        public void onInterstitialFullClick() {
            //广告被点击
            if (listener != null) {
                ((InterstitialAdListener) listener).onAdClicked();
            }
        }

        @Override
        public void onInterstitialFullShow() {
            //广告显示成功
            if (listener != null) {
                ((InterstitialAdListener) listener).onAdShow();
            }
        }

        /**
         * Same type code as a load failure, so the listener cannot tell the two apart by adType.
         */
        @Override
        public void onInterstitialFullShowFail(@NonNull AdError adError) {
            //广告显示失败
            if (listener != null) {
                ((InterstitialAdListener) listener).onError(getAdType(), adError.code, adError.message);
            }
        }

        /**
         * Reward and video events are not forwarded for interstitials.
         */
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            //广告奖励验证
        }

        @Override
        public void onVideoComplete() {
            //广告视频播放完成
        }

        @Override
        public void onVideoError() {
            //广告视频播放错误
        }

        @Override
        public void onSkippedVideo() {
            //广告跳过视频播放
        }
    }
}
