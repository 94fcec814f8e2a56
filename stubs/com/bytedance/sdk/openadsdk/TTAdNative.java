// Stand-in for CSJ's ad loader: it calls back at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/** No code id is error 40001; a splash of no size fails to render, a legacy one of timeout <= 0 times out. */
public class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashLoadFail(CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    /**
     * This stub calls back at once and ignores timeout, where CSJ loads over the network and
     * honours it.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onSplashLoadFail(new CSJAdError(40001, "no code id"));
        } else if (slot.width <= 0 || slot.height <= 0) {
            listener.onSplashRenderFail(ad, new CSJAdError(40003, "no size"));
        } else {
            listener.onSplashRenderSuccess(ad);
        }
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40001, "no code id");
        } else if (timeout <= 0) {
            listener.onTimeout();
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40001, "no code id");
        } else {
            listener.onNativeExpressAdLoad(new TTNativeExpressAd(context, slot));
        }
    }
}
