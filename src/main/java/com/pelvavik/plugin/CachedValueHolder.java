/*
 * BaseHolder variant whose reset moves state to 4 and whose get returns the stored value as is.
 */
package com.pelvavik.plugin;

public class CachedValueHolder<T> extends BaseHolder {

    @Override
    public void reset() {
        this.state = 4;
    }

    @Override
    public Object get() {
        return this.value;
    }

}
