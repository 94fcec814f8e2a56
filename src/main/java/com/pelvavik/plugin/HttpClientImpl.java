/*
 * Runs one HttpRequest over HttpURLConnection. Mode 1 sends a POST with a UTF-8 JSON body; any
 * other mode is a plain GET. The response body is read only for status 200, and IO failures come
 * back as an unchecked ResponseException.
 */
package com.pelvavik.plugin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 基于HttpURLConnection的请求实现
 */
public class HttpClientImpl extends HttpClient {
    public final int connectTimeout;
    public final int readTimeout;

    public HttpClientImpl(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            // Without params, or with a mode other than 1, the connection keeps its default GET
            // and sends no body.
            if (request.params != null && request.params.mode == 1) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    // A null body is sent as empty content.
                    out.write(request.body == null ? new byte[0] : request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            String body = null;
            // Any other status, including 204 or another 2xx, leaves body null; the caller must
            // check code.
            if (code == 200) {
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads 4096-byte chunks until read returns -1, then decodes the whole buffer
                    // as UTF-8 at once, so multi-byte characters split across chunks stay intact.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    body = bytes.toString("UTF-8");
                }
            }
            // The connection is returned without being disconnected, so callers can still read
            // headers from it.
            return new HttpResponse(code, body, conn);
        } catch (IOException e) {
            // Connect failures and timeouts arrive here. execute declares no checked exception, so
            // ResponseException is unchecked and escapes post.
            throw new ResponseException(e);
        }
    }
}
