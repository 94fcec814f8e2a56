/*
 * Shared request state. The three shorter constructors delegate to the full one, passing null for
 * the missing slot key or params. startTime and endTime are not set in this class.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 请求基类: 上下文、请求的广告位、附加参数与请求耗时
 */
public abstract class BaseRequest {
    public Context context;
    public String slotKey;
    public Map<String, Object> params;
    public long startTime;
    public long endTime;

    public BaseRequest(Context context) {
        this(context, null, null);
    }

    public BaseRequest(Context context, String slotKey) {
        this(context, slotKey, null);
    }

    public BaseRequest(Context context, Map<String, Object> params) {
        this(context, null, params);
    }

    public BaseRequest(Context context, String slotKey, Map<String, Object> params) {
        this.context = context;
        this.slotKey = slotKey;
        this.params = params;
    }

    /**
     * 签名参数加上全部附加参数
     */
    public JSONObject buildBody(JSONObject signed) {
        // Changes and returns the given object itself. A param whose key is already present
        // replaces the signed value.
        if (params != null) {
            try {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // A JSONException, such as one for a NaN or infinite number, stops the loop at
                    // that entry; entries added before it stay.
                    signed.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
            }
        }
        return signed;
    }
}
