/*
 * Splash-slot ad backed by a ViewAdAdapter. load asks the adapter for the ad, showAd hands it the
 * container, and getAdObject exposes the adapter itself.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/** 开屏位上的信息流广告 */
public class FeedSplashResult extends SplashAdResult {
    public final ViewAdAdapter adapter;

    public FeedSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
        adapter = new ViewAdAdapter(activity, adRequest, new AdRequestParams(), this);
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
        adapter.showAd(container);
    }
}
