/*
 * Stored group-list JSON and its save time, as returned by AdCache.getCacheRecord.
 */
package com.pelvavik.plugin;

public class CacheRecord {
    /** 广告组列表的JSON */
    public String data;
    public long updateTime;
}
