/*
 * Device identifiers and location for requests. Each is gated by a switch in SdkState, and IMEI
 * and location also need a runtime permission. When not allowed, the result is null or an empty
 * array.
 */
package com.pelvavik.plugin;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtils {
    /** 设备标识: 首次生成的随机UUID */
    public static String getUuid(Context context) {
        // The first call creates a random UUID and saves it to a private prefs file; later calls
        // return the same value until app data is cleared.
        SharedPreferences prefs = context.getSharedPreferences("pelvavik_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static boolean canUseImei() {
        return SdkState.canUseImei;
    }

    public static boolean canUseAndroidId() {
        return SdkState.canUseAndroidId;
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 最近一次的位置 {纬度, 经度}; 不允许或没有位置时为空数组 */
    public static double[] getLocation() {
        Context context = SdkState.appContext;
        // Location needs the switch plus either the fine or the coarse permission.
        if (SdkState.canUseLocation && (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are checked, in the order LocationManager lists them; the
            // first one with a cached fix wins, however old it is.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        }
        // Callers must check the length: 0 means no location, 2 means latitude then longitude.
        return new double[0];
    }

    public static String getImei(Context context) {
        try {
            // getImei needs API 26. On Android versions that restrict device ids, it throws
            // SecurityException despite the permission; the catch turns that into null.
            if (canUseImei() && granted(context, Manifest.permission.READ_PHONE_STATE)) {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            }
        } catch (SecurityException e) {
        }
        return null;
    }

    /** 系统不提供OAID: 宿主设置的值 */
    public static String getOaid(Context context) {
        // The context is not consulted; the value is whatever the host placed in SdkState.oaid.
        return SdkState.oaid;
    }
}
