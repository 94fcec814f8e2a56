/*
 * Holds sixty-six string constants, each set during interface initialization by passing a literal
 * through StringDecoder.decode. text03 and text54 go through static helpers that call decode twice
 * and keep only the second result, so decode runs 68 times in total.
 */
package com.pelvavik.plugin;

public interface StringConstants2 {
    /**
     * Interface fields are implicitly public static final and, not being compile-time constants,
     * are initialized in declaration order on first use; an exception from decode makes the whole
     * interface fail to initialize.
     */
    String text01 = StringDecoder.decode("");
    String text02 = StringDecoder.decode("");
    String text03 = loadText03();

    // 第一次解码的结果不使用
    static String loadText03() {
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String text04 = StringDecoder.decode("");
    String text05 = StringDecoder.decode("");
    String text06 = StringDecoder.decode("");
    String text07 = StringDecoder.decode("");
    String text08 = StringDecoder.decode("");
    String text09 = StringDecoder.decode("");
    String text10 = StringDecoder.decode("");
    String text11 = StringDecoder.decode("");
    String text12 = StringDecoder.decode("");
    String text13 = StringDecoder.decode("");
    String text14 = StringDecoder.decode("");
    String text15 = StringDecoder.decode("");
    String text16 = StringDecoder.decode("");
    String text17 = StringDecoder.decode("");
    String text18 = StringDecoder.decode("");
    String text19 = StringDecoder.decode("");
    String text20 = StringDecoder.decode("");
    String text21 = StringDecoder.decode("");
    String text22 = StringDecoder.decode("");
    String text23 = StringDecoder.decode("");
    String text24 = StringDecoder.decode("");
    String text25 = StringDecoder.decode("");
    String text26 = StringDecoder.decode("");
    String text27 = StringDecoder.decode("");
    String text28 = StringDecoder.decode("");
    String text29 = StringDecoder.decode("");
    String text30 = StringDecoder.decode("");
    String text31 = StringDecoder.decode("");
    String text32 = StringDecoder.decode("");
    String text33 = StringDecoder.decode("");
    String text34 = StringDecoder.decode("");
    String text35 = StringDecoder.decode("");
    String text36 = StringDecoder.decode("");
    String text37 = StringDecoder.decode("");
    String text38 = StringDecoder.decode("");
    String text39 = StringDecoder.decode("");
    String text40 = StringDecoder.decode("");
    String text41 = StringDecoder.decode("");
    String text42 = StringDecoder.decode("");
    String text43 = StringDecoder.decode("");
    String text44 = StringDecoder.decode("");
    String text45 = StringDecoder.decode("");
    String text46 = StringDecoder.decode("");
    String text47 = StringDecoder.decode("");
    String text48 = StringDecoder.decode("");
    String text49 = StringDecoder.decode("");
    String text50 = StringDecoder.decode("");
    String text51 = StringDecoder.decode("");
    String text52 = StringDecoder.decode("");
    String text53 = StringDecoder.decode("");
    String text54 = loadText54();

    // 第一次解码的结果不使用
    static String loadText54() {
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String text55 = StringDecoder.decode("");
    String text56 = StringDecoder.decode("");
    String text57 = StringDecoder.decode("");
    String text58 = StringDecoder.decode("");
    String text59 = StringDecoder.decode("");
    /**
     * Last field, so decoding ends here.
     */
    String text60 = StringDecoder.decode("");
    String text61 = StringDecoder.decode("");
    String text62 = StringDecoder.decode("");
    String text63 = StringDecoder.decode("");
    String text64 = StringDecoder.decode("");
    String text65 = StringDecoder.decode("");
    String text66 = StringDecoder.decode("");
}
