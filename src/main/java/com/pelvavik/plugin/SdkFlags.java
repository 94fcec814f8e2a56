/*
 * Detects the Pangle SDK by whether its TTAdSdk class can be found at runtime.
 */
package com.pelvavik.plugin;

public class SdkFlags {
    /** 穿山甲SDK是否可用 */
    public static boolean isCsjEnabled() {
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
