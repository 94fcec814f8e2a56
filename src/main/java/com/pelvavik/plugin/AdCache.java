/*
 * Keeps the latest non-empty group list of each slot in the private SharedPreferences file, under
 * keys "<slot>.updateTime" and "<slot>.groups". loadCached turns the stored JSON back into
 * AdRequestInfo groups, each sorted highest price first. SdkState.appContext must be set before
 * any call.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按广告位保存最近一次的广告组列表
 */
public class AdCache {
    public static final String KEY_UPDATE_TIME = "updateTime";
    public static final String KEY_GROUPS = "groups";
    /**
     * Shared instance; getCacheRecord reads timestamps through it.
     */
    public static final AdCache cacheStore = new AdCache();

    private static SharedPreferences prefs() {
        return SdkState.appContext.getSharedPreferences("pelvavik_ad_cache", Context.MODE_PRIVATE);
    }

    public long loadTimestamp(String slotKey) {
        // Returns 0 when the slot was never saved.
        return prefs().getLong(slotKey + "." + KEY_UPDATE_TIME, 0);
    }

    /** 空列表不覆盖已保存的列表 */
    public void save(String slotKey, long updateTime, JSONArray groups) {
        if (groups != null && groups.length() > 0) {
            // Both keys are written in one edit so the time and the groups stay paired; apply
            // persists them asynchronously.
            prefs().edit()
                    .putLong(slotKey + "." + KEY_UPDATE_TIME, updateTime)
                    .putString(slotKey + "." + KEY_GROUPS, groups.toString())
                    .apply();
        }
    }

    public static CacheRecord getCacheRecord(String slotKey) {
        // Returns null when no groups were stored; updateTime then falls back to 0 if its key is
        // missing.
        String data = prefs().getString(slotKey + "." + KEY_GROUPS, null);
        if (data == null) {
            return null;
        }
        CacheRecord record = new CacheRecord();
        record.data = data;
        record.updateTime = cacheStore.loadTimestamp(slotKey);
        return record;
    }

    public static List<List<AdRequestInfo>> loadCached(String slotKey, AdConfig config) {
        CacheRecord record = getCacheRecord(slotKey);
        if (record == null) {
            return null;
        }
        List<List<AdRequestInfo>> groups = new ArrayList<>();
        try {
            // Malformed JSON, or a group that is not an array or holds a non-object, makes the
            // whole result null, never a partial list.
            JSONArray groupsArray = new JSONArray(record.data);
            for (int i = 0; i < groupsArray.length(); i++) {
                JSONArray groupArray = groupsArray.getJSONArray(i);
                List<AdRequestInfo> group = new ArrayList<>();
                for (int j = 0; j < groupArray.length(); j++) {
                    group.add(AdRequestInfo.fromJson(groupArray.getJSONObject(j), config));
                }
                // Uses AdRequestInfo.compareTo: prices 5.0, -1 and 8.0 become 8.0, 5.0, -1.
                Collections.sort(group);
                groups.add(group);
            }
        } catch (JSONException e) {
            return null;
        }
        return groups;
    }

    public static void clearCache(String slotKey) {
        prefs().edit().remove(slotKey + "." + KEY_UPDATE_TIME).remove(slotKey + "." + KEY_GROUPS).apply();
    }
}
