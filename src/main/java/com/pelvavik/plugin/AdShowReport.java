/*
 * Builds the show-report JSON with type, subType and the entry's adKey, posId and price.
 */
package com.pelvavik.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/** 广告展示上报, 参数: activity, 请求信息 */
public class AdShowReport {
    public JSONObject build(int type, int subType, Object[] args) throws JSONException {
        // args[1] must be the AdRequestInfo, or this cast throws ClassCastException.
        AdRequestInfo request = (AdRequestInfo) args[1];
        return new JSONObject().put("type", type).put("subType", subType)
                .put("adKey", request.adKey).put("posId", request.posId).put("price", request.price);
    }
}
