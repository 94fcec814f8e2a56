/*
 * Base of every ad object, holding its request entry, listener, context and load flags. A non-null
 * listener passes through wrapListener; otherwise createListener supplies one, null in this base.
 * onCached drops the activity until attachActivity restores it. Subclasses provide the type, the
 * ad object and load.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

/**
 * 广告对象基类: 请求信息、回调、所在的Activity与加载状态
 */
public abstract class AdResult<L extends CommonListener> {
    public Context context;
    public AdRequestInfo adRequest;
    public CommonListener listener;
    public int mEcpmMode;
    public boolean loaded;
    public boolean cacheError;

    public AdResult(Activity activity, AdRequestInfo adRequest, L listener) {
        this.context = activity;
        this.adRequest = adRequest;
        // The overridable hooks run from the constructor, before subclass fields are initialised,
        // so overrides must not read those fields.
        this.listener = listener != null ? wrapListener(listener) : createListener();
    }

    public Activity getActivity() {
        // Returns null for a non-Activity context or after onCached cleared it.
        return context instanceof Activity ? (Activity) context : null;
    }

    public void attachActivity(Activity activity) {
        this.context = activity;
    }

    public void updateRequestInfo(AdRequestInfo adRequest) {
        this.adRequest = adRequest;
    }

    public void setListener(CommonListener listener) {
        this.listener = listener != null ? wrapListener(listener) : createListener();
        // After the swap, notifyLoadResult gives subclasses a hook to deliver an earlier result to
        // the new listener; the base version is empty.
        notifyLoadResult();
    }

    public CommonListener wrapListener(CommonListener listener) {
        return listener;
    }

    public CommonListener createListener() {
        return null;
    }

    public void notifyLoadResult() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasCacheError() {
        return cacheError;
    }

    public boolean isValid() {
        return isLoaded();
    }

    /** 缓存中的广告不持有Activity, 直到attachActivity */
    public void onCached() {
        this.context = null;
    }

    public abstract int getAdType();

    public abstract Object getAdObject();

    public abstract void load();

    public void destroy() {
        this.listener = null;
    }

    public double getEcpm() {
        return getBaseEcpm();
    }

    public double getBaseEcpm() {
        // Equals the entry's price, so an entry without one reports -1.
        return adRequest.price;
    }
}
