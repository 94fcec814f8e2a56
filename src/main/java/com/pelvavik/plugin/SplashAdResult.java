/*
 * Base for ads in a splash slot. Subclasses load one network's ad and call onNetworkLoaded, which
 * marks the result loaded and tells the AdLoadCallback. Ad events other than load and error are
 * ignored here.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/**
 * 开屏位上的广告: 加载一个广告平台的广告, 结果报告给加载回调, 加载后用showAd展示
 */
public abstract class SplashAdResult extends AdResult<AdLoadCallback> implements ViewAdLoadable, AdEventListener {
    public SplashAdResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
    }

    @Override
    public int getAdType() {
        return adRequest.adType;
    }

    /** 广告平台的广告已加载 */
    public void onNetworkLoaded() {
        // loaded is set first, so the callback already sees this result as loaded.
        loaded = true;
        ((AdLoadCallback) listener).onAdLoaded();
    }

    @Override
    public void onAdLoaded(SplashAdapterBase adapter) {
        onNetworkLoaded();
    }

    @Override
    public void onError(int adType, int code, String message) {
        // The slot's own ad type is reported, not the adType passed in.
        listener.onError(getAdType(), code, message);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdDismiss() {
    }
}
