// Stand-in for CSJ's express ad, a solid view; the splash ad stand-ins build on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.standin.SolidAdView;

public class TTNativeExpressAd {
    /** set by the ad's side */
    public int interactionType;
    public TTAppDownloadListener downloadListener;
    Runnable show, click, close;
    final View view;

    /**
     * The view is ready at construction, while CSJ's express ads need render() before their view
     * is shown.
     */
    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new SolidAdView(context, 0xFF2E7D32, () -> show.run(), () -> click.run(), () -> close.run());
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
    }

    public void setExpressInteractionListener(Runnable show, Runnable click, Runnable close) {
        this.show = show;
        this.click = click;
        this.close = close;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public View getSplashView() {
        return view;
    }
}
