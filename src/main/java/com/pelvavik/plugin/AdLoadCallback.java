/*
 * Forwards one load outcome per ad. Whichever of onAdLoaded, onError or onTimeout fires first goes
 * to the factory, and finished silences the rest. bindCallback must have set factory and ad first.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * 广告的加载回调: 加载成功、失败或超时, 只向工厂报告一次
 */
public class AdLoadCallback implements CommonListener {
    public final int timeout;
    public boolean loaded;
    public boolean finished;
    public AdLoaderFactoryBase factory;
    public AdResult ad;

    public AdLoadCallback(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Setting true before bindCallback makes it report the ad at once, without calling load.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void onAdLoaded() {
        if (!finished) {
            finished = true;
            loaded = true;
            factory.notifyLoaded(ad);
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (!finished) {
            finished = true;
            factory.listener.onError(adType, code, message);
        }
    }

    public void onTimeout() {
        onError(ad.getAdType(), factory.getTimeoutErrorCode(), "timeout");
    }
}
