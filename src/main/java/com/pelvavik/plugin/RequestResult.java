/*
 * Immutable outcome of a request: a type from the class comment, a code and a body.
 * RequestResultFactory supplies a body only for type 0.
 */
package com.pelvavik.plugin;

/**
 * 请求结果; type 0: 成功, 1: 请求失败, 2: 服务端返回错误
 */
public class RequestResult {
    public final int type;
    public final int code;
    public final Object body;

    public RequestResult(int type, int code, Object body) {
        this.type = type;
        this.code = code;
        this.body = body;
    }

    public Object getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
