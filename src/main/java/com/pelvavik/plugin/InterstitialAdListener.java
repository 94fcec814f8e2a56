/*
 * Callbacks that an interstitial ad reports: its load with the ad itself, close, click and show.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface InterstitialAdListener extends CommonListener {
    void onAdLoaded(InterstitialAdBase ad);

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
