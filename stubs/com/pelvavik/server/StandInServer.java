// Stand-in for the plug-in's ad server: serves the ad-slot lists and the apps' plug-in configs of
// stubs/data/server.json over HTTP on loopback, and records the reports it is sent.
package com.pelvavik.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    public static final String DATA_FILE = "stubs/data/server.json";
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final JSONObject data;
    private final byte[] secret;

    /** port 0 takes a free port; secret is the key shared with the plug-in (ApiConfig.SECRET) */
    public StandInServer(int port, String secret, File dataFile) throws Exception {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
        this.data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            if (path.equals("/ad/list")) {
                JSONObject request = new JSONObject(body);
                String signed = request.getString("slot") + request.getString("pkg") + request.getString("uuid")
                        + request.getString("token") + request.getLong("ts");
                JSONObject slot = data.getJSONObject("slots").optJSONObject(request.getString("slot"));
                if (!hex(crypt(0, signed.getBytes(StandardCharsets.UTF_8))).equals(request.getString("sign"))) {
                    answer.put("code", 40001).put("message", "bad sign");
                } else if (slot == null) {
                    answer.put("code", 40004).put("message", "unknown slot");
                } else {
                    answer.put("code", 0).put("data", slot);
                }
            } else if (path.equals("/plugin/config")) {
                JSONObject request = new JSONObject(text(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(body))));
                JSONObject config = data.getJSONObject("apps").optJSONObject(request.getString("app_id"));
                if (config == null) {
                    answer.put("code", 40004).put("message", "unknown app");
                } else {
                    byte[] sealed = crypt(Cipher.ENCRYPT_MODE, config.toString().getBytes(StandardCharsets.UTF_8));
                    answer.put("code", 0).put("data", Base64.getEncoder().encodeToString(sealed));
                }
            } else if (path.equals("/plugin/report")) {
                JSONObject report = new JSONObject(text(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(body))));
                reports.add(report);
                System.out.println("[server] report " + report);
                answer.put("code", 0);
            } else {
                status = 404;
            }
        } catch (Exception e) {
            status = 400;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** mode 0: HmacSHA256; else AES (key: the secret's first 16 bytes, zero padded) */
    private byte[] crypt(int mode, byte[] input) throws Exception {
        if (mode == 0) {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(input);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(java.util.Arrays.copyOf(secret, 16), "AES"));
        return cipher.doFinal(input);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return text.toString();
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
