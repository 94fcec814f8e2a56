/*
 * Serves a Pangle splash ad in a splash slot through a PangleSplashAdapter that reports to this
 * object. load starts the adapter's request. showAd adds the adapter's splashView to the
 * container, so it needs a finished load.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/** 穿山甲开屏广告 */
public class PangleSplashResult extends SplashAdResult {
    public final PangleSplashAdapter adapter;

    public PangleSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
        adapter = new PangleSplashAdapter(activity, adRequest, new AdRequestParams(), this);
    }

    @Override
    public Object getAdObject() {
        return adapter;
    }

    @Override
    public void load() {
        adapter.requestAd();
    }

    @Override
    public void showAd(ViewGroup container) {
        container.addView(adapter.splashView);
    }
}
