/*
 * Any text passed in, null included, comes back as the same reference.
 */
package com.pelvavik.plugin;

/**
 * 隐藏字符串的解码入口: 原样返回参数, 不做解码
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
