package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * Receives each loaded splash ad; errors arrive through CommonListener's onError.
 */
public interface AdLoadListener extends CommonListener {
    void onAdLoaded(SplashAdResult ad);
}
