// Stand-in for the iQiyi SDK's (com.mcto.sspsdk) device info settings the app provides.
package com.mcto.sspsdk;

public abstract class QyCustomMade {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUsePhoneIMEI();

    public abstract boolean isCanUsePhoneAndroidId();

    public abstract QyLocation getQyLocation();

    public abstract String getDevImei();

    public abstract String getOaid();
}
