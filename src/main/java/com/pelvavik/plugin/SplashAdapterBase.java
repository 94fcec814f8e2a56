/*
 * Base for splash adapters that request a network ad for a request info and report to an
 * AdEventListener. Subclasses set splashView once the ad loads, and they supply the interaction
 * type, ad object and ad type.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public abstract class SplashAdapterBase {
    public Context context;
    public AdRequestInfo requestInfo;
    public AdEventListener listener;
    public View splashView;
    /** set by the host */
    public TTAppDownloadListener downloadListener;

    public SplashAdapterBase(Context context, AdRequestInfo requestInfo, AdRequestParams params, AdEventListener listener) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    public Context getAdContext() {
        return context;
    }

    public abstract int getInteractionType();

    public abstract Object getAd();

    public abstract void requestAd();

    public abstract int getAdType();
}
