// Stand-in for the host SDK's (com.pelvavik.fusionsdk) entry class, which the host app provides.
package com.pelvavik.fusionsdk;

public class FusionAdSDK {
    /** the host SDK's version code; the host sets it */
    public static int sdkVersion = 266;

    public static int getSdkVersion() {
        return sdkVersion;
    }
}
