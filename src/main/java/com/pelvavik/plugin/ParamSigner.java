/*
 * Builds the common request fields for a slot: slot key, package name, device uuid, token and
 * server-adjusted time. It then signs their concatenation, in that order, into a sign field. A
 * missing token is sent as an empty string, so the signed text and the field agree.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成请求的公共参数及其签名
 */
public class ParamSigner {
    public final Context context;
    public final String slotKey;

    public ParamSigner(Context context, String slotKey) {
        this.context = context;
        this.slotKey = slotKey;
    }

    public JSONObject sign() {
        JSONObject json = new JSONObject();
        try {
            json.put("slot", slotKey);
            json.put("pkg", context.getPackageName());
            json.put("uuid", DeviceUtils.getUuid(context));
            json.put("token", SdkState.token == null ? "" : SdkState.token);
            json.put("ts", SdkState.currentTime());
            json.put("sign", CryptoUtils.sign(json.getString("slot") + json.getString("pkg")
                    + json.getString("uuid") + json.getString("token") + json.getLong("ts")));
        } catch (JSONException e) {
        }
        return json;
    }
}
