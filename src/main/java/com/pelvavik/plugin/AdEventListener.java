/*
 * Callbacks for a splash adapter's load and display events, plus CommonListener's onError.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface AdEventListener extends CommonListener {
    void onAdLoaded(SplashAdapterBase adapter);

    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdSkip();

    void onAdDismiss();
}
