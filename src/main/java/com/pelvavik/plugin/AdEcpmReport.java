/*
 * Extends the show report with an "ecpm" field read from the interstitial ad object in args[2].
 */
package com.pelvavik.plugin;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;

import org.json.JSONException;
import org.json.JSONObject;

/** 展示后的ecpm上报, 参数另有广告平台的广告对象 */
public class AdEcpmReport extends AdShowReport {
    /**
     * When args[2] is not a GMInterstitialFullAd, or has no show ecpm, put receives null, and
     * org.json then removes the "ecpm" key.
     */
    @Override
    public JSONObject build(int type, int subType, Object[] args) throws JSONException {
        GMAdEcpmInfo ecpmInfo = args[2] instanceof GMInterstitialFullAd ? ((GMInterstitialFullAd) args[2]).getShowEcpm() : null;
        return super.build(type, subType, args).put("ecpm", ecpmInfo != null ? ecpmInfo.getPreEcpm() : null);
    }
}
