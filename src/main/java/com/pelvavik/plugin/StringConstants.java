/*
 * Holds string constants, each produced by a call to StringDecoder.decode when the interface is
 * initialized. Because the values come from a method call they are not compile-time constants.
 * Users therefore read the fields at run time, and the first access initializes all of them in
 * declaration order.
 */
package com.pelvavik.plugin;

/**
 * 字符串常量定义接口
 * 各值由 StringDecoder 解码得到
 */
public interface StringConstants {

    /**
     * Interface fields are implicitly public, static and final; an exception from decode during
     * initialization surfaces as ExceptionInInitializerError, and later accesses fail with
     * NoClassDefFoundError.
     */
    String stringLowerA = StringDecoder.decode("");
    String stringLowerB = StringDecoder.decode("");
    String stringLowerC = StringDecoder.decode("");
    String stringLowerD = StringDecoder.decode("");
    String stringLowerE = StringDecoder.decode("");
    String stringLowerF = StringDecoder.decode("");
    String stringLowerG = StringDecoder.decode("");
    String stringLowerH = StringDecoder.decode("");
    String stringLowerI = StringDecoder.decode("");
    String stringLowerJ = StringDecoder.decode("");
    String stringLowerK = StringDecoder.decode("");
    String stringLowerL = StringDecoder.decode("");
    String stringLowerM = StringDecoder.decode("");
    String stringLowerN = StringDecoder.decode("");
    String stringLowerO = StringDecoder.decode("");
    String stringLowerP = StringDecoder.decode("");
    String stringLowerQ = StringDecoder.decode("");
    String stringLowerR = StringDecoder.decode("");
    String stringLowerS = StringDecoder.decode("");
    String stringLowerT = StringDecoder.decode("");
    String stringLowerU = StringDecoder.decode("");
    String stringLowerV = StringDecoder.decode("");
    String stringLowerW = StringDecoder.decode("");
    String stringLowerX = StringDecoder.decode("");
    String stringLowerY = StringDecoder.decode("");
    String stringLowerZ = StringDecoder.decode("");

    String stringUpperA = StringDecoder.decode("");
    String stringUpperB = StringDecoder.decode("");
    String stringUpperC = StringDecoder.decode("");
    String stringUpperD = StringDecoder.decode("");
    String stringUpperE = StringDecoder.decode("");
    String stringUpperF = StringDecoder.decode("");
    String stringUpperG = StringDecoder.decode("");
    String stringUpperH = StringDecoder.decode("");
    String stringUpperI = StringDecoder.decode("");
    String stringUpperJ = StringDecoder.decode("");
    String stringUpperK = StringDecoder.decode("");
    String stringUpperL = StringDecoder.decode("");
    String stringUpperM = StringDecoder.decode("");
    String stringUpperN = StringDecoder.decode("");
    String stringUpperO = StringDecoder.decode("");
    String stringUpperP = StringDecoder.decode("");
    String stringUpperQ = StringDecoder.decode("");
    String stringUpperR = StringDecoder.decode("");
    String stringUpperS = StringDecoder.decode("");
    String stringUpperT = StringDecoder.decode("");
    String stringUpperU = StringDecoder.decode("");
    String stringUpperV = StringDecoder.decode("");
    String stringUpperW = StringDecoder.decode("");
    String stringUpperX = StringDecoder.decode("");
    String stringUpperY = StringDecoder.decode("");
    String stringUpperZ = StringDecoder.decode("");

    String stringLowerA0 = StringDecoder.decode("");
    String stringLowerB0 = StringDecoder.decode("");
    String stringLowerC0 = StringDecoder.decode("");
    String stringLowerD0 = StringDecoder.decode("");
    String stringLowerE0 = StringDecoder.decode("");
    String stringLowerF0 = StringDecoder.decode("");
    String stringLowerG0 = StringDecoder.decode("");
    String stringLowerH0 = StringDecoder.decode("");
    String stringLowerI0 = StringDecoder.decode("");
    String stringLowerJ0 = StringDecoder.decode("");
    String stringLowerK0 = StringDecoder.decode("");
    String stringLowerL0 = StringDecoder.decode("");
    String stringLowerM0 = StringDecoder.decode("");
    String stringLowerN0 = StringDecoder.decode("");
    String stringLowerO0 = StringDecoder.decode("");
    String stringLowerP0 = StringDecoder.decode("");
    String stringLowerQ0 = StringDecoder.decode("");
    String stringLowerR0 = StringDecoder.decode("");
    String stringLowerS0 = StringDecoder.decode("");
    String stringLowerT0 = StringDecoder.decode("");
    String stringLowerU0 = StringDecoder.decode("");
    String stringLowerV0 = StringDecoder.decode("");
    String stringLowerW0 = StringDecoder.decode("");
    String stringLowerX0 = StringDecoder.decode("");
    String stringLowerY0 = StringDecoder.decode("");
    String stringLowerZ0 = StringDecoder.decode("");

    String stringUpperA0 = StringDecoder.decode("");
    String stringUpperB0 = StringDecoder.decode("");
}
