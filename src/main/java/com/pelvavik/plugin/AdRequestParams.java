package com.pelvavik.plugin;

/** 广告请求的附加参数, 暂无 */
public class AdRequestParams {
}
