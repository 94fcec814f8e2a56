/*
 * Process-wide static state shared by the plugin: the app context, the token, the server clock
 * offset and the host's settings.
 */
package com.pelvavik.plugin;

import android.content.Context;

/**
 * 插件的全局状态与宿主设置
 */
public class SdkState {
    public static Context appContext;
    public static String token;
    /** 服务端时间与本地时间之差 */
    public static long serverTimeOffset;
    /** 宿主设置: 下载确认后不关闭宿主的下载弹窗 */
    public static boolean skipDialog;
    /** 宿主设置: 隐私开关 */
    public static boolean canUseImei;
    public static boolean canUseAndroidId;
    public static boolean canUseLocation;
    /** 宿主设置: 设备的OAID */
    public static String oaid;

    /**
     * With replace set to false, the token is set only when none is stored yet.
     */
    public static void setToken(String value, boolean replace) {
        if (replace || token == null) {
            token = value;
        }
    }

    public static void setServerTime(long serverTime) {
        if (serverTime > 0) {
            // Example: a server time of 1000 at a local time of 400 gives an offset of 600, so
            // currentTime adds 600. Values of 0 or below keep the old offset.
            serverTimeOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static boolean shouldSkipDialog() {
        return skipDialog;
    }
}
