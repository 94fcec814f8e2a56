/*
 * Builds the splash ad object for one AdRequestInfo, reusing a cached one when the base allows it
 * and otherwise picking a class by ad type. It then hands load results to an AdLoadListener. The
 * base class supplies timeout, listener, shouldBypassCache and bindCallback. createAd binds a
 * fresh AdLoadCallback to whatever it chose.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

public class AdLoaderFactory extends AdLoaderFactoryBase {
    public AdLoaderFactory(Activity context, AdLoadListener listener, int timeout) {
        super(context, listener, timeout);
    }

    /**
     * Error codes specific to this factory, one for no fill and one for timeout.
     */
    @Override
    public int getNoFillErrorCode() {
        return -2002001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2002002;
    }

    @Override
    public AdResult createAd(Context context, AdRequestInfo requestInfo, int width, int height) {
        SplashAdResult ar = null;
        // A null or non-Activity context returns null, with no callback created or bound.
        if (context != null && context instanceof Activity) {
            Activity act = (Activity) context;
            AdLoadCallback callback = new AdLoadCallback(timeout);
            // The cache is asked only when bypass is off; a miss or a bypass falls through to
            // building a new result.
            if (!shouldBypassCache()) {
                ar = AdCacheManager.INSTANCE.fetchCachedAd(act, requestInfo, callback, SplashAdResult.class);
            }
            if (ar == null || shouldBypassCache()) {
                // Type 18 chooses between two classes by the SDK flag; a type not listed here
                // leaves ar null.
                switch (requestInfo.adType) {
                    case 3:
                        ar = new FeedSplashResult(act, requestInfo, callback);
                        break;
                    case 8:
                        ar = new BannerSplashResult(act, requestInfo, callback);
                        break;
                    case 10:
                        ar = new InterstitialSplashResult(act, requestInfo, callback);
                        break;
                    case 12:
                        ar = new RewardSplashResult(act, requestInfo, callback);
                        break;
                    case 18:
                        if (SdkFlags.isCsjEnabled()) {
                            ar = new PangleSplashResult(act, requestInfo, callback);
                        } else {
                            ar = new GdtSplashResult(act, requestInfo, callback);
                        }
                        break;
                }
            }
            // Binding happens after selection, so a cached result gets the same new callback and
            // timeout as a fresh one.
            bindCallback(ar, requestInfo, callback, timeout);
        }
        return ar;
    }

    @Override
    public void notifyLoaded(AdResult adResult) {
        // Casts to SplashAdResult, the type createAd produces; any other AdResult type throws
        // ClassCastException here.
        SplashAdResult ar = (SplashAdResult) adResult;
        if (listener != null) {
            ((AdLoadListener) listener).onAdLoaded(ar);
        }
    }

}
