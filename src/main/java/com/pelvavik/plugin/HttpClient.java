/*
 * create returns an HttpClientImpl with 3000 ms connect and read timeouts bound to one URL. post
 * wraps the body in a mode-1 request, records the start time and executes it.
 */
package com.pelvavik.plugin;

public abstract class HttpClient {
    public long requestStartTime;
    public String url;

    public abstract HttpResponse execute(HttpRequest request);

    public static HttpClient create(String url) {
        HttpClient client = new HttpClientImpl(3000, 3000);
        client.url = url;
        return client;
    }

    public HttpResponse post(CharSequence body) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        // A null body throws NullPointerException here, before any connection is made.
        request.body = body.toString();
        request.params = new RequestParams.RequestParamsBuilder();
        request.params.mode = 1;
        requestStartTime = System.currentTimeMillis();
        return execute(request);
    }
}
