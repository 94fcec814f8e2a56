package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtils {
    /** 设备标识: 首次生成的随机UUID */
    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pelvavik_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
