/*
 * Inherits all loading and showing from FeedSplashResult; only the class differs.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** 开屏位上的横幅广告, 与信息流广告一样以视图展示 */
public class BannerSplashResult extends FeedSplashResult {
    public BannerSplashResult(Activity activity, AdRequestInfo adRequest, AdLoadCallback callback) {
        super(activity, adRequest, callback);
    }
}
