// Stand-in for CSJ's legacy splash ad; its "X" skips it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd extends TTNativeExpressAd {
    TTSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    /**
     * This stub never calls onAdTimeOver, which CSJ calls when the countdown ends.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        setExpressInteractionListener(() -> listener.onAdShow(view, interactionType), () -> listener.onAdClicked(view, interactionType), listener::onAdSkip);
    }
}
