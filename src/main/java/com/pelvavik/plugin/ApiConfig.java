/*
 * Server settings. BASE_URL and SECRET come from system properties with defaults and can be
 * reassigned at runtime, as HostExample does. CryptoUtils reads SECRET on every call, so a change
 * applies to the next call.
 */
package com.pelvavik.plugin;

/**
 * 服务端接口配置; BASE_URL 与密钥可由宿主设置
 */
public class ApiConfig {
    public static String BASE_URL = System.getProperty("pelvavik.baseUrl", "http://127.0.0.1:18080");
    public static String SECRET = System.getProperty("pelvavik.secret", "pelvavik-plugin-k");
    public static final String CONFIG_PATH = "/plugin/config";
    public static final String REPORT_PATH = "/plugin/report";
    public static final String KEY_CODE = "code";
    public static final String KEY_DATA = "data";
}
