/*
 * Keeps the newest JSON config per slot, replacing the older one. The ConcurrentHashMap accepts
 * puts from any thread but throws on null keys or values. Holder creates the single instance when
 * first used.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 保存每个广告位最新的配置
 */
public class ConfigDispatcher {
    public final Map<String, JSONObject> configs = new ConcurrentHashMap<>();

    public void onConfigLoaded(String slotKey, JSONObject json) {
        configs.put(slotKey, json);
    }

    public static class Holder {
        public static final ConfigDispatcher INSTANCE = new ConfigDispatcher();
    }
}
