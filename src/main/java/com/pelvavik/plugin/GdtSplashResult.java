/*
 * Splash ad through the GDT SDK's SplashAD, with this object as its listener. load fetches without
 * displaying, and showAd later puts the fetched ad into the container. onADLoaded and onNoAD route
 * into SplashAdResult's onNetworkLoaded and onError, and the display, click and dismiss callbacks
 * do nothing.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

/** 广点通开屏广告 */
public class GdtSplashResult extends SplashAdResult implements SplashADListener {
    public final SplashAD splashAD;

    public GdtSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
        // The GDT placement id comes from the entry's slotId, and the SDK object is created with
        // the activity given here.
        splashAD = new SplashAD(activity, adRequest.slotId, this);
    }

    @Override
    public Object getAdObject() {
        return splashAD;
    }

    @Override
    public void load() {
        // Fetching only leaves the ad undisplayed, so it can be cached and shown later through
        // showAd.
        splashAD.fetchAdOnly();
    }

    @Override
    public void showAd(ViewGroup container) {
        splashAD.showAd(container);
    }

    @Override
    public void onADLoaded() {
        onNetworkLoaded();
    }

    @Override
    public void onNoAD(int code, String message) {
        onError(getAdType(), code, message);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
    }
}
