/*
 * Sends a "request" event with the app and slot ids to REPORT_PATH on a new thread, encrypted by
 * CryptoUtils, and swallows any failure, HTTP errors included.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

public class AdReporter {
    public static void report(Context context, String appId, String slotId) {
        new Thread(() -> {
            try {
                String content = new JSONObject().put("event", "request").put("appId", appId).put("slotId", slotId).toString();
                HttpClient.create(ApiConfig.BASE_URL + ApiConfig.REPORT_PATH).post(CryptoUtils.encrypt(content)).getCode();
            } catch (Exception e) {
            }
        }).start();
    }
}
