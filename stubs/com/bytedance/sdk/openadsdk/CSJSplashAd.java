// Stand-in for CSJ's splash ad; its "X" closes it (close type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class CSJSplashAd extends TTNativeExpressAd {
    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /**
     * This stub always closes with type 1; CSJ also reports other close types.
     */
    public void setSplashAdListener(SplashAdListener listener) {
        setExpressInteractionListener(() -> listener.onSplashAdShow(this), () -> listener.onSplashAdClick(this), () -> listener.onSplashAdClose(this, 1));
    }
}
