// Stand-in for the GDT SDK's (com.qq.e) splash ad: loads when a position id is given, and shows a
// solid view in the container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelvavik.standin.SolidAdView;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(4001, "no position id");
        } else {
            listener.onADLoaded();
        }
    }

    public void showAd(ViewGroup container) {
        container.addView(new SolidAdView(context, Color.rgb(21, 101, 192), listener::onADPresent,
                listener::onADClicked, listener::onADDismissed));
    }
}
