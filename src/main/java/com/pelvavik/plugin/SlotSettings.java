/*
 * Keeps a slot's settings object, which is null when the JSON has no settings object.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * 广告位的设置
 */
public class SlotSettings {
    public JSONObject settings;

    public static SlotSettings fromJson(JSONObject json) {
        SlotSettings slotSettings = new SlotSettings();
        slotSettings.settings = json.optJSONObject("settings");
        return slotSettings;
    }
}
