/*
 * Request data: URL, body and a params builder whose mode selects POST in HttpClientImpl.
 */
package com.pelvavik.plugin;

public class HttpRequest extends RequestParams {
    public String url;
    public String body;
    public RequestParamsBuilder params;
}
