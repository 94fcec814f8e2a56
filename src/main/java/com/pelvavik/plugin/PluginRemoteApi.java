/*
 * Talks to the configuration server through static helpers that read the application context from
 * SdkState. fetchRemoteConfig posts an encrypted JSON of app id and device uuid, and decrypts and
 * parses the data field only when the HTTP status is 200 and the body's code is 0.
 * joinInstalledIds turns a config into a comma-joined list of ids whose packages are installed on
 * the device. Both network methods swallow every exception.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装插件远程接口交互(配置获取、安装统计)
 */
public class PluginRemoteApi {
    public static final String baseUrl = ApiConfig.BASE_URL;

    /**
     * 获取对应账户appId的配置信息
     *
     * @return 返回插件信息
     */
    public static PluginConfig fetchRemoteConfig(String appId) {
        // Stays null on every failure path: network error, non-200 status, non-zero code, empty
        // data or a parse exception all give the caller null.
        PluginConfig config = null;
        String url = baseUrl + ApiConfig.CONFIG_PATH;
        HttpResponse response = null;
        try {
            Context context = SdkState.appContext;
            JSONObject object = new JSONObject();
            // A JSONException from put is dropped and the request goes on with whatever fields
            // were set.
            try {
                object.put("app_id", appId);
                object.put("uuid", DeviceUtils.getUuid(context));
            } catch (JSONException e) {
            }
            String content = CryptoUtils.encrypt(object.toString());

            response = HttpClient.create(url).post(content);

            if (response.getCode() == 200) {
                String resultJson = response.getBody();
                if (TextUtils.isEmpty(resultJson)) {
                    return null;
                }
                JSONObject jsonObj = new JSONObject(resultJson);
                // getInt throws if the key is missing; the outer catch absorbs it and null is
                // returned.
                int code = jsonObj.getInt(ApiConfig.KEY_CODE);
                if (code == 0) {
                    String strConfig = jsonObj.getString(ApiConfig.KEY_DATA);
                    if (TextUtils.isEmpty(strConfig)) {
                        return null;
                    }
                    strConfig = CryptoUtils.decrypt(strConfig);
                    config = PluginConfig.parse(strConfig);
                }
            }
            // Returning inside try still runs finally, so the connection is disconnected on every
            // path where a response was obtained.
            return config;
        } catch (Exception e) {
        } finally {
            if (response != null) {
                try {
                    response.getConnection().disconnect();
                } catch (Exception e1) {
                }
            }
        }
        // Reached only after an exception was caught.
        return config;
    }

    /**
     * 找出配置列表中已安装的应用，返回其id
     *
     * @param config packageName : id 对应的对象
     * @return 返回使用 分隔符','分隔的id，列表为空时返回null
     */
    public static String joinInstalledIds(PluginConfig config) {
        // Example: items with ids 3, 7 and 9 where only 3 and 9 are installed give "3,9"; if none
        // is installed the result stays null, not an empty string.
        String ids = null;
        // config itself is dereferenced before any check, so it must not be null.
        List<PluginConfig.Item> items = config.items;
        if (items == null || items.isEmpty()) {
            return null;
        }
        Context context = SdkState.appContext;
        for (PluginConfig.Item item : items) {
            if (CommonUtils.isPackageInstalled(context, item.packageName)) {
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids + ',' + item.id;
                } else {
                    ids = String.valueOf(item.id);
                }
            }
        }
        return ids;
    }

    /**
     * 上传安装包名列表
     *
     * @param appId   账号id
     * @param pkgList 用分隔符","分隔的列表
     */
    public static void reportInstalledPackages(String appId, String pkgList) {
        // A null or empty list sends nothing.
        if (TextUtils.isEmpty(pkgList)) {
            return;
        }
        String url = baseUrl + ApiConfig.REPORT_PATH;
        try {
            Context context = SdkState.appContext;
            JSONObject object = new JSONObject();
            try {
                object.put("app_id", appId);
                object.put("uuid", DeviceUtils.getUuid(context));
            } catch (JSONException e) {
            }
            // Outside the inner try, so a failure here lands in the outer catch and the request is
            // skipped.
            object.put("pkgs", pkgList);
            String content = CryptoUtils.encrypt(object.toString());

            // 读取响应码以完成请求
            HttpClient.create(url).post(content).getCode();
        } catch (Exception e) {
        }
    }
}
