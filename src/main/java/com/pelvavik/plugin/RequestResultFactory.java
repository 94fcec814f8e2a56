/*
 * Builds RequestResults for transport failures and for parsed server replies.
 */
package com.pelvavik.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResultFactory {
    /** 请求失败 */
    public static RequestResult create(int code) {
        // A transport failure becomes type 1 carrying the given code.
        return new RequestResult(1, code, null);
    }

    /** 解析服务端的 {code, data} 响应 */
    public static RequestResult create(String body) {
        // Examples: {"code":5} gives type 2 with code 5; {"code":0} gives type 2 with 1009;
        // {"code":0,"data":{}} gives type 0 with body "{}"; text that is not JSON gives type 2
        // with 1010.
        try {
            JSONObject json = new JSONObject(body);
            int code = json.getInt(ApiConfig.KEY_CODE);
            if (code != 0) {
                return new RequestResult(2, code, null);
            }
            if (json.isNull(ApiConfig.KEY_DATA)) {
                return new RequestResult(2, ResultCode.HTTP_SERVER_SUCCESS_BUT_DAT_NULL.code, null);
            }
            return new RequestResult(0, 0, json.get(ApiConfig.KEY_DATA).toString());
        } catch (JSONException e) {
            return new RequestResult(2, ResultCode.HTTP_SERVER_JSON_ERROR.code, null);
        }
    }
}
