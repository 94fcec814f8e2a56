// Stand-in for the host SDK's (com.pelvavik.fusionsdk) reward video ad, which the plug-in implements.
package com.pelvavik.fusionsdk.ads.rewardvideo;

import android.app.Activity;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

public interface RewardVideoAd {
    void show(Activity activity);

    NativeAd.UnionType getUnionType();
}
