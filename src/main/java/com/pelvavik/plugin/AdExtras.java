/*
 * Carries the host's download-dialog callback; the getter returns null if it was never set.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/** 宿主随广告请求传入的附加参数 */
public class AdExtras {
    public NativeAd.DownloadDialogCallBack dialogCallback;

    public NativeAd.DownloadDialogCallBack getDialogCallback() {
        return dialogCallback;
    }
}
