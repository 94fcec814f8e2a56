/*
 * Requests the ad list for one slot and turns the server's JSON into an AdResponse of sorted ad
 * groups. buildRequestParams adds the stored timestamp and the request's extra data to the params,
 * then signs them and sets the body. parseResponse reads slot-wide settings, copies them onto
 * every AdRequestInfo it builds and saves the groups through AdCache. It falls back to cached
 * groups when the server list is empty, or when some network errors leave no body. adRequest must
 * be set before parseResponse runs: its slotKey is read inside the try blocks, and a null there
 * ends in an error result.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class AdListLoader extends HttpRequestTask {

    @Override
    public String getPath() {
        return RequestPaths.AD_LIST;
    }

    @Override
    public String getRequestTag() {
        return "AdListLoader";
    }

    /**
     * Slot configuration for this request; parseResponse reads its slotKey and passes it to
     * AdRequestInfo.fromJson for each ad.
     */
    public AdConfig adRequest;
    /**
     * Holds the request body string set in buildRequestParams; parseResponse parses this same
     * string into each ad's rawJson.
     */
    public String responseJson;

    public AdListLoader(Context context, String slotKey, Map<String, Object> params) {
        super(context, slotKey, params);
    }

    @Override
    public void buildRequestParams(RequestParams requestParams) {
        // The timestamp stored with this slot's last list; it is added to the params only when
        // positive.
        long timestamp = AdCache.cacheStore.loadTimestamp(slotKey);
        // Both additions need a params map; when params is null neither value is added, but the
        // body is still built and set.
        if (this.params != null) {
            if (timestamp > 0) {
                this.params.put(StringConstants2.text19, timestamp);
            }
            if (adRequest != null) {
                this.params.put(StringConstants2.text51, adRequest.extra);
            }
        }
        ParamSigner signer = new ParamSigner(context, this.slotKey);
        final JSONObject json = this.buildBody(signer.sign());
        ((HttpRequest) requestParams).body = json.toString();
        // Keeps the exact body string sent, for the rawJson copies made after parsing.
        this.responseJson = ((HttpRequest) requestParams).body;
    }

    public String getPostBody() {
        return null;
    }

    @Override
    public AdResponse parseResponse(RequestResult response) {
        // Result for the cases without a parsed body: no response at all, a null body, or an empty
        // body string.
        AdResponse finalResult = new AdResponse();
        if (response != null) {
            if (response.getBody() != null) {
                String body = (String) response.getBody();
                if (!TextUtils.isEmpty(body)) {
                    AdConfig config = adRequest;
                    AdResponse result = new AdResponse();
                    try {
                        JSONObject json = new JSONObject(body);
                        // The dispatcher gets the parsed JSON before any field is read, so it has
                        // it even if building the groups later fails.
                        ConfigDispatcher.Holder.INSTANCE.onConfigLoaded(config.slotKey, json);
                        SlotSettings settings = SlotSettings.fromJson(json);
                        json.optInt("");
                        // Both enable flags default to 1 when the key is absent.
                        int primaryEnabled = json.optInt(StringConstants2.text41, 1);
                        int secondaryEnabled = json.optInt(StringConstants2.text42, 1);
                        int nast = json.optInt("nast");
                        int extraType = json.optInt(StringConstants2.text45);
                        String token = json.optString("");
                        String extraInfo = json.optString(StringConstants2.text39);
                        String extValue = json.optString(StringConstants2.text40);
                        String customValue = json.optString(StringConstants2.text33);
                        // The token and server time are stored globally before any group is built.
                        SdkState.setToken(token, true);
                        SdkState.setServerTime(json.optLong(StringConstants2.text50));
                        // Defaults to 2 retries when absent.
                        int retryCount = json.optInt(StringConstants2.text15, 2);
                        // configured in minutes, stored in milliseconds
                        long cacheDuration = 1000L * (json.optLong(StringConstants2.text14, 1440L) * 60L);
                        long version = json.optLong(StringConstants2.text16);
                        int mode = json.optInt(StringConstants2.text65);
                        // A switch of -1 (the default when absent) or 0 is used as the delay
                        // itself; 1 means read the delay value; any other switch gives a delay of
                        // 0.
                        int delaySwitch = json.optInt(StringConstants2.text63, -1);
                        int delay;
                        if (delaySwitch == -1 || delaySwitch == 0) {
                            delay = delaySwitch;
                        } else if (delaySwitch == 1) {
                            // keep the configured value within 0..2000
                            int value = json.optInt(StringConstants2.text64, -1);
                            // A missing value reads as -1 and becomes 0; for example 3500 becomes
                            // 2000 and 800 stays 800.
                            if (value < 0) {
                                delay = 0;
                            } else if (value > 2000) {
                                delay = 2000;
                            } else {
                                delay = value;
                            }
                        } else {
                            delay = 0;
                        }
                        result.retryCount = retryCount;
                        result.cacheDuration = cacheDuration;
                        result.version = version;
                        result.mode = mode;
                        String slotKey = config.slotKey;
                        // The server's update time and groups are saved before the empty check, so
                        // a null or empty list is also passed to save.
                        long updateTime = json.optLong(AdCache.KEY_UPDATE_TIME);
                        JSONArray array = json.optJSONArray(AdCache.KEY_GROUPS);
                        AdCache.cacheStore.save(slotKey, updateTime, array);
                        JSONArray groupsArray = array;
                        // an empty server list falls back to the cached one
                        if (array == null || array.length() == 0) {
                            CacheRecord record = AdCache.getCacheRecord(slotKey);
                            if (record != null) {
                                JSONArray cached;
                                // Cached data that fails to parse is ignored, leaving groupsArray
                                // as the server's null or empty array.
                                try {
                                    cached = new JSONArray(record.data);
                                } catch (Exception e) {
                                    cached = null;
                                }
                                if (cached != null) {
                                    groupsArray = cached;
                                }
                            }
                        }
                        // Null here means neither the server nor the cache gave an array and is
                        // reported as a config error; an array with no groups is reported as
                        // empty.
                        if (groupsArray != null) {
                            int length = groupsArray.length();
                            if (length > 0) {
                                List<List<AdRequestInfo>> groups = new ArrayList<>();
                                for (int i = 0; i < length; i++) {
                                    List<AdRequestInfo> group = new ArrayList<>();
                                    // getJSONArray and getJSONObject throw on a wrong element
                                    // type, which ends the whole parse in the JSON-error result.
                                    JSONArray groupArray = groupsArray.getJSONArray(i);
                                    int groupLength = groupArray.length();
                                    for (int j = 0; j < groupLength; j++) {
                                        AdRequestInfo info = AdRequestInfo.fromJson(groupArray.getJSONObject(j), config);
                                        // Every ad in every group gets the same slot-wide values
                                        // read above.
                                        info.settings = settings;
                                        info.primaryEnabled = primaryEnabled;
                                        info.secondaryEnabled = secondaryEnabled;
                                        info.nast = nast;
                                        info.extraType = extraType;
                                        info.token = token;
                                        // A failure to add the ext value is ignored for this ad
                                        // only; the ad is still added.
                                        try {
                                            if (!TextUtils.isEmpty(extValue)) {
                                                JSONObject ext = info.extJson;
                                                if (ext != null) {
                                                    ext.put(StringConstants2.text40, extValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        info.extraInfo = extraInfo;
                                        info.delay = delay;
                                        // An empty custom value keeps whatever fromJson set on the
                                        // ad.
                                        if (!TextUtils.isEmpty(customValue)) {
                                            info.customValue = customValue;
                                        }
                                        group.add(info);
                                        String tag = info.tag;
                                        if (!TextUtils.isEmpty(tag)) {
                                            result.tags.add(tag);
                                        }
                                        // The cached price is updated ad by ad, as each one is
                                        // built.
                                        AdCacheManager.INSTANCE.updateCachedPrice(info);
                                    }
                                    // Sorts each group by AdRequestInfo's natural order; the
                                    // groups themselves stay in the server's order.
                                    Collections.sort(group);
                                    groups.add(group);
                                }
                                result.groups = groups;
                                // Code 0 marks success.
                                result.code = 0;
                                result.message = "success";
                            } else {
                                result.code = ResultCode.HTTP_SDK_EMPTY.code;
                                result.message = ResultCode.HTTP_SDK_EMPTY.message;
                            }
                        } else {
                            result.code = ResultCode.HTTP_SDK_CONFIG_ERROR.code;
                            result.message = ResultCode.HTTP_SDK_CONFIG_ERROR.message;
                        }
                    } catch (Exception e) {
                        // groups is assigned in this method only after every ad is built, so a
                        // failure part-way leaves no partial groups, though fields set earlier,
                        // such as retryCount, remain.
                        result.code = ResultCode.HTTP_JSON_ERROR.code;
                        result.message = ResultCode.HTTP_JSON_ERROR.message;
                    }
                    // Runs after the try, so the timing and the raw request JSON are added to
                    // groups only when the parse succeeded; endTime and startTime are inherited
                    // from the base task.
                    List<List<AdRequestInfo>> groups = result.groups;
                    if (groups != null && groups.size() > 0) {
                        for (int i = 0; i < groups.size(); i++) {
                            List<AdRequestInfo> group = groups.get(i);
                            if (group != null && group.size() > 0) {
                                for (AdRequestInfo info : group) {
                                    if (info != null) {
                                        info.elapsed = endTime - startTime;
                                        try {
                                            // Each ad gets its own JSONObject parsed from the same
                                            // body string; a parse failure leaves rawJson
                                            // unchanged.
                                            info.rawJson = new JSONObject(responseJson);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return result;
                }
            }
            // Reached when a response exists but its body is null or empty.
            AdConfig config = adRequest;
            boolean isUseCache = false;
            try {
                int respType = response.getType();
                int respCode = response.getCode();
                String slotKey = config.slotKey;
                // Type 1 with an unknown-host, socket-timeout or server-code error serves the
                // cached groups as success, if there are any.
                if (respType == 1) {
                    if (respCode == ResultCode.HTTP_UNKNOWN_HOST_ERROR.code
                            || respCode == ResultCode.HTTP_SOCKET_TIMEOUT_ERROR.code
                            || respCode == ResultCode.HTTP_SERVER_CODE_ERROR.code) {
                        List<List<AdRequestInfo>> groups = AdCache.loadCached(slotKey, config);
                        if (groups != null && groups.size() > 0) {
                            isUseCache = true;
                            finalResult.code = 0;
                            finalResult.message = "succeed";
                            finalResult.groups = groups;
                        }
                    }
                } else if (respType == 2) {
                    // Type 2 clears the slot's cache unless the code is the data-null or the
                    // server JSON error.
                    if (respCode != ResultCode.HTTP_SERVER_SUCCESS_BUT_DAT_NULL.code
                            && respCode != ResultCode.HTTP_SERVER_JSON_ERROR.code) {
                        AdCache.clearCache(slotKey);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Without cached groups the response code is passed through, with -1 mapped to the
            // server-code error.
            if (!isUseCache) {
                int respCode = response.getCode();
                if (respCode == -1) {
                    respCode = ResultCode.HTTP_SERVER_CODE_ERROR.code;
                }
                finalResult.code = respCode;
                finalResult.message = StringConstants2.text01;
            }
        } else {
            // No response at all is reported as a network error.
            finalResult.code = ResultCode.HTTP_NET_ERROR.code;
            finalResult.message = ResultCode.HTTP_NET_ERROR.message;
        }
        return finalResult;
    }
}
