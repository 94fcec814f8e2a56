/*
 * Numbered result codes, each with a message: 1001 to 1010 cover request and response failures,
 * and 2001 and 2002 cover reward video setup and show. RequestResultFactory uses 1009 and 1010 for
 * server replies that lack data or hold invalid JSON.
 */
package com.pelvavik.plugin;

/**
 * 请求与广告的结果码
 */
public enum ResultCode {
    HTTP_NET_ERROR(1001, "net error"),
    HTTP_JSON_ERROR(1002, "json error"),
    HTTP_SDK_EMPTY(1003, "no ad config"),
    HTTP_SDK_CONFIG_ERROR(1004, "ad config error"),
    HTTP_UNKNOWN_HOST_ERROR(1005, "unknown host"),
    HTTP_SOCKET_TIMEOUT_ERROR(1006, "socket timeout"),
    HTTP_SERVER_CODE_ERROR(1007, "server http code error"),
    HTTP_SERVER_RESPONSE_ERROR(1008, "server response error"),
    HTTP_SERVER_SUCCESS_BUT_DAT_NULL(1009, "server data is null"),
    HTTP_SERVER_JSON_ERROR(1010, "server json error"),
    REWARD_VIDEO_INIT_ERROR(2001, "reward video init error"),
    REWARD_VIDEO_SHOW_ERRROR(2002, "reward video show error");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
