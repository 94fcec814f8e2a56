/*
 * Pairs a slot key with an optional extra string for an ad request.
 */
package com.pelvavik.plugin;

/**
 * 广告位请求配置
 */
public class AdConfig {
    public String slotKey;
    public String extra;

    public AdConfig(String slotKey, String extra) {
        this.slotKey = slotKey;
        this.extra = extra;
    }
}
