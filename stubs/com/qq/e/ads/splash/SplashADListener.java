// Stand-in for the GDT SDK's (com.qq.e) splash ad listener.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADLoaded();

    void onNoAD(int code, String message);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}
