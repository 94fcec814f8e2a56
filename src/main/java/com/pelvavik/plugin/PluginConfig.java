/*
 * Parses the plugin list from JSON into Items, each holding a package name and an id, in the
 * array's order.
 */
package com.pelvavik.plugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件配置: 包名与id的列表, 格式 {"items":[{"packageName":"..","id":1}]}
 */
public class PluginConfig {
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public String packageName;
        public int id;
    }

    /**
     * Throws JSONException when items is absent, or when an entry lacks packageName or a numeric
     * id. An empty array gives an empty list.
     */
    public static PluginConfig parse(String json) throws JSONException {
        PluginConfig config = new PluginConfig();
        JSONArray array = new JSONObject(json).getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Item item = new Item();
            item.packageName = object.getString("packageName");
            item.id = object.getInt("id");
            config.items.add(item);
        }
        return config;
    }
}
