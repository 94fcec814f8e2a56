/*
 * Base for signed HTTP requests to the server. doRequest builds an HttpRequest from
 * ApiConfig.BASE_URL plus the subclass's getPath, the getRequestMode value and a body from
 * buildRequestParams, and runs it through HttpClientImpl. It then maps the outcome to a
 * RequestResult, records startTime and endTime, calls onRequestFinished and returns the result.
 * Subclasses supply the path and tag, and may override the finish hook and parseResponse, to which
 * parseResponseObject forwards.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * HTTP请求任务基类
 * 功能: 处理HTTP请求的发起、参数签名、超时设置
 * 设计要点:
 * - 自动添加签名参数
 * - 错误处理(网络异常、超时、服务器错误)
 * - 请求结束后回调处理
 */
public abstract class HttpRequestTask extends BaseRequest implements RequestCallback, ResponseParser {
    public HttpRequestTask(Context context) {
        super(context);
    }

    /**
     * 获取请求标签
     *
     * @return 请求标签
     */
    public abstract String getRequestTag();

    /**
     * 获取请求路径
     * 将与BASE_URL拼接形成完整URL
     *
     * @return 请求路径
     */
    public abstract String getPath();

    /**
     * 获取请求方式
     * 默认为1
     *
     * @return 请求方式
     */
    public int getRequestMode() {
        return 1;
    }

    /**
     * 构建请求参数
     * 通过签名器生成参数,并作为请求体设置到请求中
     *
     * @param requestParams 请求参数
     */
    public void buildRequestParams(RequestParams requestParams) {
        // Parameters are signed with the task's context and slotKey before buildBody turns them
        // into the body string; requestParams must be an HttpRequest or the cast throws.
        ParamSigner signer = new ParamSigner(this.context, this.slotKey);
        String body = this.buildBody(signer.sign()).toString();
        ((HttpRequest) requestParams).body = body;
    }

    /**
     * 执行HTTP请求
     * 处理超时设置、响应解析、错误处理
     * 错误处理包括:
     * - 服务器响应码错误
     * - 网络异常(SocketTimeout/UnknownHost)
     * - 响应解析错误
     *
     * @return 请求结果
     */
    @Override
    public RequestResult doRequest() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = ApiConfig.BASE_URL + this.getPath();

        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.mode = this.getRequestMode();
        httpRequest.params = builder;

        // Built before startTime is taken and outside the try, so signing is not timed and any
        // exception from it reaches the caller unmapped.
        this.buildRequestParams(httpRequest);
        this.startTime = System.currentTimeMillis();

        HttpClient httpClient = new HttpClientImpl(3000, 3000);
        HttpResponse response = null;
        RequestResult result;
        try {
            httpClient.requestStartTime = System.currentTimeMillis();
            response = httpClient.execute(httpRequest);
            // Only status 200 has its body parsed; any other status yields HTTP_SERVER_CODE_ERROR
            // without reading the body.
            if (response.getCode() != 200) {
                result = RequestResultFactory.create(ResultCode.HTTP_SERVER_CODE_ERROR.code);
            } else {
                result = RequestResultFactory.create(response.getBody());
            }
        } catch (ResponseException responseException) {
            // A ResponseException is classified by its IOException cause: unknown host and socket
            // timeout get their own codes, while a missing or other cause counts as a server
            // response error.
            IOException cause = responseException.getCause();
            if (cause == null) {
                result = RequestResultFactory.create(ResultCode.HTTP_SERVER_RESPONSE_ERROR.code);
            } else if (cause instanceof UnknownHostException) {
                result = RequestResultFactory.create(ResultCode.HTTP_UNKNOWN_HOST_ERROR.code);
            } else if (cause instanceof SocketTimeoutException) {
                result = RequestResultFactory.create(ResultCode.HTTP_SOCKET_TIMEOUT_ERROR.code);
            } else {
                result = RequestResultFactory.create(ResultCode.HTTP_SERVER_RESPONSE_ERROR.code);
            }
        } catch (Throwable th) {
            // Any other failure, such as a null response or a failing body parse, is reported as a
            // server response error rather than thrown.
            result = RequestResultFactory.create(ResultCode.HTTP_SERVER_RESPONSE_ERROR.code);
        } finally {
            // The connection is released on every path once a response exists; disconnect failures
            // are ignored.
            if (response != null) {
                try {
                    response.getConnection().disconnect();
                } catch (Exception e) {
                }
            }
        }
        this.endTime = System.currentTimeMillis();
        this.onRequestFinished(httpRequest, result);
        return result;
    }

    /**
     * Empty hook run once per completed doRequest, after endTime is set, with the request and its
     * mapped result.
     */
    public void onRequestFinished(RequestParams requestParams, RequestResult requestResult) {
    }

    @Override
    public Object parseResponseObject(Object obj) {
        // obj must be a RequestResult; the default parseResponse returns null.
        return this.parseResponse((RequestResult) obj);
    }

    public Object parseResponse(RequestResult response) {
        return null;
    }

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param slotKey          广告位
     * @param params           附加参数
     */
    public HttpRequestTask(Context context, String slotKey, Map<String, Object> params) {
        super(context, slotKey, params);
    }

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param slotKey     广告位
     */
    public HttpRequestTask(Context context, String slotKey) {
        super(context, slotKey);
    }

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param params           附加参数
     */
    public HttpRequestTask(Context context, Map<String, Object> params) {
        super(context, params);
    }
}
