/*
 * ResourceHolder keeping two final weak references, so neither referent is kept alive by this
 * object.
 */
package com.pelvavik.plugin;

import java.lang.ref.WeakReference;

public final class WeakRefPair implements ResourceHolder {

    public final WeakReference firstRef;
    public final WeakReference secondRef;

    public WeakRefPair(WeakReference firstRef, WeakReference secondRef) {
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

}
