/*
 * Serves an interstitial ad in a splash slot by wrapping a MsdkInterstitialAd that reports back to
 * this object as its listener. Load and show calls are passed on to the wrapped ad, and its load
 * is turned into the splash slot's loaded event.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/** 开屏位上的插屏广告 */
public class InterstitialSplashResult extends SplashAdResult implements InterstitialAdListener {
    public final MsdkInterstitialAd interstitialAd;

    public InterstitialSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
        interstitialAd = new MsdkInterstitialAd(activity, adRequest, this);
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void load() {
        interstitialAd.load();
    }

    @Override
    public void showAd(ViewGroup container) {
        // The container is not used; the interstitial shows over the activity.
        interstitialAd.showAd(getActivity());
    }

    @Override
    public void onAdLoaded(InterstitialAdBase ad) {
        onNetworkLoaded();
    }

    @Override
    public void onAdClosed() {
    }
}
