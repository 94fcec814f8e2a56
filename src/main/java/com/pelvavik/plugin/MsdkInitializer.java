/*
 * Initializes the GroMore SDK at most once per process. The flag is set before GMSdk.init, so
 * later calls with other ids are ignored.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.bytedance.msdk.api.GMSdk;

/** GroMore SDK 初始化, 只做一次 */
public class MsdkInitializer {
    public static boolean initialized;

    public static void init(Context context, String appId, String appName) {
        if (!initialized) {
            initialized = true;
            GMSdk.init(context, appId, appName);
        }
    }
}
