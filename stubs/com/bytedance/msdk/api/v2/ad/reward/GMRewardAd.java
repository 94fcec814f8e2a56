// Stand-in for the GroMore SDK's reward video ad: a full-screen ad whose close earns the reward.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;

public class GMRewardAd extends GMInterstitialFullAd {
    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    protected void onClose() {
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem());
        super.onClose();
    }
}
