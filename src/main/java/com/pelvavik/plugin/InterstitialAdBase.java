/*
 * Base for interstitial ads. It ties an activity and an ad request to an InterstitialAdListener
 * through AdResult.
 */
package com.pelvavik.plugin;

import android.app.Activity;

public abstract class InterstitialAdBase extends AdResult<InterstitialAdListener> {
    public InterstitialAdBase(Activity activity, AdRequestInfo adRequest, InterstitialAdListener listener) {
        super(activity, adRequest, listener);
    }
}
