/*
 * Status code, body and connection of one response. When HttpClientImpl builds it, body is null
 * unless the code is 200.
 */
package com.pelvavik.plugin;

import java.net.HttpURLConnection;

public class HttpResponse {
    public final int code;
    public final String body;
    public final HttpURLConnection connection;

    public HttpResponse(int code, String body, HttpURLConnection connection) {
        this.code = code;
        this.body = body;
        this.connection = connection;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}
