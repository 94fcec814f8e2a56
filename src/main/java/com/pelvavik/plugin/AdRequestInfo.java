/*
 * One ad-source entry from server JSON. fromJson reads a fixed set of keys, and compareTo orders
 * entries from the highest price down.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * 一条广告请求的配置, 按价格从高到低排序
 */
public class AdRequestInfo implements Comparable<AdRequestInfo> {
    public int posId;
    public int adType;
    public String adKey;
    public int bidMode;
    /** -1: 无价格 */
    public double price;
    public String appId;
    public String appName;
    public String slotId;
    public String codeId;
    public String adUnitId;
    public int width;
    public int height;
    public int imageWidth;
    public int imageHeight;
    public boolean muted;
    public int orientation;
    public long timeout;
    public long rewardDelay;
    public String tag;
    public JSONObject extJson;

    /**
     * This field and those below it are not filled by fromJson.
     */
    public SlotSettings settings;
    public int primaryEnabled;
    public int secondaryEnabled;
    public int nast;
    public int extraType;
    public String token;
    public String extraInfo;
    public int delay;
    public String customValue;
    public long elapsed;
    public JSONObject rawJson;

    /**
     * Missing keys take the opt defaults: 0 for numbers, "" for strings, false for muted and null
     * for extJson.
     */
    public static AdRequestInfo fromJson(JSONObject json, AdConfig config) {
        AdRequestInfo info = new AdRequestInfo();
        info.posId = json.optInt("posId");
        info.adType = json.optInt("adType");
        info.adKey = json.optString("adKey");
        info.bidMode = json.optInt("bidMode");
        // A missing or non-numeric price becomes -1, which sorts after every entry priced at 0 or
        // more.
        info.price = json.optDouble("price", -1);
        info.appId = json.optString("appId");
        info.appName = json.optString("appName");
        info.slotId = json.optString("slotId");
        info.codeId = json.optString("codeId");
        info.adUnitId = json.optString("adUnitId");
        info.width = json.optInt("width");
        info.height = json.optInt("height");
        info.imageWidth = json.optInt("imageWidth");
        info.imageHeight = json.optInt("imageHeight");
        info.muted = json.optBoolean("muted");
        info.orientation = json.optInt("orientation");
        // Both are read as longs and become 0 when absent.
        info.timeout = json.optLong("timeout");
        info.rewardDelay = json.optLong("rewardDelay");
        info.tag = json.optString("tag");
        info.extJson = json.optJSONObject("extJson");
        return info;
    }

    public long getRewardDelay() {
        return rewardDelay;
    }

    @Override
    public int compareTo(AdRequestInfo other) {
        // The arguments are swapped, so larger prices come first; Double.compare puts NaN ahead of
        // every number.
        return Double.compare(other.price, price);
    }
}
