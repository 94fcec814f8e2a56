// Stand-in for the GroMore SDK's full-screen ad, shown as a solid view over the Activity.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.GMSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.pelvavik.standin.SolidAdView;

public class GMInterstitialFullAd {
    public final String adUnitId;
    public GMAdSlotInterstitialFull adSlot;
    protected GMInterstitialFullAdListener listener;
    private boolean ready;
    private boolean shown;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub calls back at once with no network, unlike GroMore, which loads asynchronously.
     */
    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        this.adSlot = adSlot;
        ready = adUnitId != null && !adUnitId.isEmpty();
        if (ready) {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        } else {
            callback.onInterstitialFullLoadFail(new AdError(40001, "no ad unit id"));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onInterstitialFullShowFail(new AdError(40002, "ad not ready"));
            return;
        }
        ready = false;
        shown = true;
        activity.addContentView(new SolidAdView(activity, Color.rgb(0, 150, 136), listener::onInterstitialFullShow,
                listener::onInterstitialFullClick, this::onClose), new ViewGroup.LayoutParams(-1, -1));
    }

    protected void onClose() {
        listener.onInterstitialFullClosed();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown && GMSdk.showEcpm != null ? new GMAdEcpmInfo() : null;
    }

    public void destroy() {
        ready = false;
    }
}
