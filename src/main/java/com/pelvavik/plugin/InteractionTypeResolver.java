package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class InteractionTypeResolver {
    /** The interaction type of a CSJ splash ad; -1 when none. */
    public static int resolve(Object ad) {
        return ad instanceof CSJSplashAd ? ((CSJSplashAd) ad).getInteractionType()
                : ad instanceof TTSplashAd ? ((TTSplashAd) ad).getInteractionType() : -1;
    }
}
