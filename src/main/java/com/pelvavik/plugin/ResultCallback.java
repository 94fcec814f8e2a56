package com.pelvavik.plugin;

/**
 * 结果回调
 *
 * @param <T> 返回的对象
 */
public interface ResultCallback<T> {
    /**
     * 结果回调的方法
     *
     * @param result 加载结果
     */
    void onResult(T result);

    /**
     * 加载进度回调
     */
    void onProgressUpdate(long total, long downloaded);
}
