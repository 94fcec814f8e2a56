package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;

public class AdLoadCallback implements CommonListener {
    public final int timeout;
    public boolean loaded;

    public AdLoadCallback(int timeout) {
        this.timeout = timeout;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void onError(int adType, int code, String message) {
    }
}
