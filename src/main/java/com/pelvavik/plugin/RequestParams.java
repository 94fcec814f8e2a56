/*
 * Holds request settings; the builder's mode selects POST or GET.
 */
package com.pelvavik.plugin;

public class RequestParams {
    public static class RequestParamsBuilder {
        /** 1: POST, 其他: GET */
        public int mode;
    }
}
