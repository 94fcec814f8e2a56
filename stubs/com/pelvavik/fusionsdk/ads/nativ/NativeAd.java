// Stand-in for the host SDK's (com.pelvavik.fusionsdk) native ad types, which the host app provides.
package com.pelvavik.fusionsdk.ads.nativ;

public interface NativeAd {
    /** the ad network an ad comes from */
    enum UnionType {
        CSJ, GDT, GROMORE
    }

    interface DownloadDialogCallBack {
        void onDownloadDialogClose();
    }
}
