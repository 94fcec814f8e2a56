// Stand-in for the GroMore SDK's ecpm of a shown ad.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String getPreEcpm() {
        return GMSdk.showEcpm;
    }
}
