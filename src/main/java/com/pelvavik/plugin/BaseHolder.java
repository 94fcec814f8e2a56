/*
 * Abstract holder of a value and an int state; subclasses define reset and get.
 */
package com.pelvavik.plugin;

/** 持有一个值及其状态 */
public abstract class BaseHolder {
    public int state;
    public Object value;

    public abstract void reset();

    public abstract Object get();
}
