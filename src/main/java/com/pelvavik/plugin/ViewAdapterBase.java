/*
 * Loads a Pangle native express ad sized to the request's width and height, and reports it through
 * the AdEventListener. requestAd asks the SDK, which then calls onError or onNativeExpressAdLoad
 * on this object. On load, the ad's show, click and dismiss events are wired to the listener
 * before splashView is taken and onAdLoaded is sent.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ViewAdapterBase extends SplashAdapterBase implements TTAdNative.NativeExpressAdListener {
    public TTNativeExpressAd expressAd;

    public ViewAdapterBase(Context context, AdRequestInfo requestInfo, AdRequestParams params, AdEventListener listener) {
        super(context, requestInfo, params, listener);
    }

    @Override
    public int getInteractionType() {
        // Gives -1 until an ad has loaded.
        return expressAd != null ? expressAd.getInteractionType() : -1;
    }

    @Override
    public Object getAd() {
        return expressAd;
    }

    @Override
    public void requestAd() {
        AdSlot.Builder slot = new AdSlot.Builder().setCodeId(requestInfo.codeId)
                .setExpressViewAcceptedSize(requestInfo.width, requestInfo.height);
        TTAdSdk.getAdManager().createAdNative(getAdContext()).loadNativeExpressAd(slot.build(), this);
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /**
     * Needs context to be an Activity and an ad already loaded, because splashView is null before
     * onNativeExpressAdLoad.
     */
    public void present() {
        ((Activity) context).addContentView(splashView, splashView.getLayoutParams());
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(getAdType(), code, message);
    }

    @Override
    public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
        expressAd = ad;
        // A show reports both onAdShow and onAdExposure, in that order.
        ad.setExpressInteractionListener(() -> {
            listener.onAdShow();
            listener.onAdExposure();
        }, listener::onAdClicked, listener::onAdDismiss);
        splashView = ad.getExpressAdView();
        listener.onAdLoaded(this);
    }
}
