/*
 * Maps ad types 10 and 12 to the GroMore union type; any other type gives null.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

public class SdkUtils {
    /** 插屏(10)与激励视频(12)广告来自GroMore */
    public static NativeAd.UnionType getUnionType(AdRequestInfo adRequest) {
        return adRequest.adType == 10 || adRequest.adType == 12 ? NativeAd.UnionType.GROMORE : null;
    }
}
