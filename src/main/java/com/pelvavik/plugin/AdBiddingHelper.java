/*
 * Helpers for the bidding flow of ad objects from the com.qq.e SDK. checkApkInstalled reads an
 * ad's APK info URL, either directly from a LiteAbstractAD or through reflection. isApkInstalled
 * then pulls the pkgName value out of that URL and asks CommonUtils whether the package is on the
 * device. The two notify methods build the maps IBidding expects for win and loss reports, and
 * swallow any failure so reporting never breaks the caller.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdBiddingHelper {
    public static boolean checked;
    public static int lastResult = -1;

    /**
     * 检查广告下载信息中的应用是否已安装
     *
     * @return 0: 对象为空或获取失败; 1: 无下载信息或已安装; 2: 未安装
     */
    public static int checkApkInstalled(Object nativeAdInfo) {
        int result;
        if (nativeAdInfo != null) {
            String url = null;
            boolean isInstalled = false;

            try {
                if (nativeAdInfo instanceof LiteAbstractAD) {
                    url = ((LiteAbstractAD) nativeAdInfo).getApkInfoUrl();
                } else {
                    // getDeclaredMethod only searches the object's own class, not its
                    // superclasses; if the method is absent it throws, and the catch turns that
                    // into result 0.
                    Method getApkInfoUrlMethod = nativeAdInfo.getClass().getDeclaredMethod("getApkInfoUrl");
                    if (getApkInfoUrlMethod != null) {
                        getApkInfoUrlMethod.setAccessible(true);
                        url = (String)getApkInfoUrlMethod.invoke(nativeAdInfo);
                    }
                }

                // A missing URL means there is nothing to download, so it is reported as 1, the
                // same as installed.
                if (TextUtils.isEmpty(url)) {
                    return 1;
                }
                isInstalled = isApkInstalled(url);
            } catch (Throwable e) {
                return 0;
            }
            if (!isInstalled) {
                result = 2;
            } else {
                result = 1;
            }
        } else {
            result = 0;
        }

        return result;
    }

    private static boolean isApkInstalled(String apkInfoUrl) {
        boolean result = false;
        if (!TextUtils.isEmpty(apkInfoUrl)) {
            Context context = SdkState.appContext;
            if (!TextUtils.isEmpty(apkInfoUrl)) {
                try {
                    // The lazy group stops at the first '&' or at the end, e.g.
                    // 'a?x=1&pkgName=com.example.app&v=2' gives 'com.example.app'; a URL without
                    // pkgName= leaves result false.
                    Pattern pattern = Pattern.compile("(pkgName=)(.*?)(&.*|$)");
                    Matcher matcher = pattern.matcher(apkInfoUrl);
                    result = false;
                    if (matcher.find()) {
                        String pkgName = matcher.group(2);
                        return CommonUtils.isPackageInstalled(context, pkgName.trim());
                    }
                } catch (Exception e) {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public static void notifyBiddingWin(IBidding winObj, int winPrice, int minPrice) {
        if (winObj != null) {
            try {
                Map<String, Object> winMap = new HashMap<>();
                // winPrice is sent as expectCostPrice and minPrice as highestLossPrice.
                winMap.put("expectCostPrice", winPrice);
                winMap.put("highestLossPrice", minPrice);
                winObj.sendWinNotification(winMap);
            } catch (Throwable e) {
            }
        }
    }

    public static void notifyBiddingLoss(IBidding lossObj, int type, int minPrice) {
        if (lossObj != null) {
            try {
                Map<String, Object> lossMap = new HashMap<>();
                // Type 2 reports loss reason 2 with no price; any other type reports reason 1 and
                // adds winPrice only when minPrice is positive, e.g. type 1 with minPrice 0 sends
                // just lossReason 1 and adnId 2.
                if (type == 2) {
                    lossMap.put("lossReason", 2);
                } else {
                    if (minPrice > 0) {
                        lossMap.put("winPrice", minPrice);
                    }
                    lossMap.put("lossReason", 1);
                }
                lossMap.put("adnId", 2);
                lossObj.sendLossNotification(lossMap);
            } catch (Throwable e) {
            }
        }
    }
}
