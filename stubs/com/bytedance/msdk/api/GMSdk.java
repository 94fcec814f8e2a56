// Stand-in for the GroMore SDK's initialisation and settings.
package com.bytedance.msdk.api;

import android.content.Context;

public class GMSdk {
    public static String appId;
    /** a setting: the ecpm of a shown ad, or null */
    public static String showEcpm;

    public static void init(Context context, String appId, String appName) {
        GMSdk.appId = appId;
    }
}
