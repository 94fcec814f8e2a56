/*
 * Answers the QyCustomMade SDK hooks with permission flags, location, IMEI and OAID, all taken
 * from DeviceUtils and the app context held in SdkState.
 */
package com.pelvavik.plugin;

import com.mcto.sspsdk.QyCustomMade;
import com.mcto.sspsdk.QyLocation;

public final class DeviceInfoProvider extends QyCustomMade {
    @Override
    public boolean isCanUsePhoneState() {
        // Phone-state access follows the same check as IMEI access.
        return DeviceUtils.canUseImei();
    }

    @Override
    public boolean isCanUsePhoneIMEI() {
        return DeviceUtils.canUseImei();
    }

    @Override
    public boolean isCanUsePhoneAndroidId() {
        return DeviceUtils.canUseAndroidId();
    }

    @Override
    public QyLocation getQyLocation() {
        double[] pos = DeviceUtils.getLocation();
        // Only a two-element array with both coordinates above zero yields a location; any zero or
        // negative coordinate returns null.
        if (pos.length == 2) {
            double lat = pos[0];
            double lon = pos[1];
            if (lat > 0 && lon > 0) {
                return new QyLocation(lat, lon);
            }
        }
        return null;
    }

    @Override
    public String getDevImei() {
        return DeviceUtils.getImei(SdkState.appContext);
    }

    @Override
    public String getOaid() {
        return DeviceUtils.getOaid(SdkState.appContext);
    }
}
