// Stand-in for CSJ's express ad, a solid view; the splash ad stand-ins build on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    /** set by the ad's side */
    public int interactionType;
    public TTAppDownloadListener downloadListener;
    Runnable show, click, close;
    final FrameLayout view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                show.run();
            }
        };
        view.setBackgroundColor(0xFF2E7D32);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
        view.setOnClickListener(v -> click.run());
        TextView x = new TextView(context);
        x.setText("X");
        x.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            close.run();
        });
        view.addView(x, -2, -2);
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
