// Stand-in for the host SDK's (com.pelvavik.fusionsdk) base ad listener, which the host app provides.
package com.pelvavik.fusionsdk.ads;

public interface CommonListener {
    void onError(int adType, int code, String message);
}
