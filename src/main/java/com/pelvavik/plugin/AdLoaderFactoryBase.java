/*
 * Base for factories that build ads and tie each one to an AdLoadCallback. bindCallback reports no
 * fill for a null ad. Otherwise it reports at once for a callback already marked loaded, or starts
 * a main-looper timeout and calls load. Subclasses supply the error codes, creation and
 * notifyLoaded.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * 广告加载工厂: 创建广告, 并把加载结果、无填充与超时报告给监听
 */
public abstract class AdLoaderFactoryBase {
    public Activity context;
    public CommonListener listener;
    public int timeout;
    /** 为true时不使用缓存的广告 */
    public boolean bypassCache;

    public AdLoaderFactoryBase(Activity context, AdLoadListener listener, int timeout) {
        this.context = context;
        // Stored as a CommonListener, so only onError goes to it directly; successes go through
        // notifyLoaded.
        this.listener = listener;
        this.timeout = timeout;
    }

    public abstract int getNoFillErrorCode();

    public abstract int getTimeoutErrorCode();

    public abstract AdResult createAd(Context context, AdRequestInfo requestInfo, int width, int height);

    public abstract void notifyLoaded(AdResult adResult);

    public boolean shouldBypassCache() {
        return bypassCache;
    }

    public void bindCallback(AdResult ad, AdRequestInfo requestInfo, AdLoadCallback callback, int timeout) {
        if (ad == null) {
            // No callback is bound here, so this is the only report for that entry.
            listener.onError(requestInfo.adType, getNoFillErrorCode(), "no fill");
            return;
        }
        callback.factory = this;
        callback.ad = ad;
        if (callback.loaded) {
            callback.onAdLoaded();
        } else {
            // The timeout is scheduled before load, so a result delivered during load sets
            // finished and the later onTimeout does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(callback::onTimeout, timeout);
            ad.load();
        }
    }
}
