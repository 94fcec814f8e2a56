/*
 * Runs the plug-in end to end on a Robolectric device. A local server is started and its URL
 * becomes ApiConfig.BASE_URL, and the packages named in -Dinstalled are added to the shadow
 * PackageManager. The slot's ad list is then fetched, and every entry is passed to one
 * AdLoaderFactory. The listener collects loaded splash ads: the first is shown, and the rest are
 * cached and requested again. The first interstitial and reward entries are loaded and shown, then
 * the app's plug-in config is fetched, installed ids are reported and the server stops.
 */
package com.pelvavik.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.pelvavik.plugin.AdCacheManager;
import com.pelvavik.plugin.AdConfig;
import com.pelvavik.plugin.AdListLoader;
import com.pelvavik.plugin.AdLoadListener;
import com.pelvavik.plugin.AdLoaderFactory;
import com.pelvavik.plugin.AdRequestInfo;
import com.pelvavik.plugin.AdResponse;
import com.pelvavik.plugin.ApiConfig;
import com.pelvavik.plugin.InterstitialAdListener;
import com.pelvavik.plugin.MsdkInterstitialAd;
import com.pelvavik.plugin.MsdkRewardVideoAd;
import com.pelvavik.plugin.PluginConfig;
import com.pelvavik.plugin.PluginRemoteApi;
import com.pelvavik.plugin.RewardVideoListener;
import com.pelvavik.plugin.SdkState;
import com.pelvavik.plugin.SplashAdResult;
import com.pelvavik.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;

/**
 * The host's part, on a device simulated by Robolectric: starts the server stand-in, hands the
 * plug-in its context and server, runs the plug-in's jobs on the slot (-Dslot) and app (-Dapp)
 * given, and prints what comes back. -Dinstalled lists packages to put on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        String slot = System.getProperty("slot", "splash_home");
        String app = System.getProperty("app", "app_demo");
        // The server gets the same ApiConfig.SECRET the plug-in uses, so CryptoUtils on both sides
        // encrypts, decrypts and signs with one key.
        StandInServer server = new StandInServer(0, ApiConfig.SECRET, new File(StandInServer.DATA_FILE));
        // This must come before any plug-in call, since AdCache.prefs and DeviceUtils read
        // SdkState.appContext.
        SdkState.appContext = RuntimeEnvironment.getApplication();
        ApiConfig.BASE_URL = server.url();
        // An unset property gives one empty name, which is skipped; "a,,b" installs a and b.
        for (String name : System.getProperty("installed", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // After this, CommonUtils.isPackageInstalled returns true for each installed name.
            shadowOf(SdkState.appContext.getPackageManager()).installPackage(info);
        }

        AdListLoader loader = new AdListLoader(SdkState.appContext, slot, new HashMap<>());
        // The config is set before doRequest runs, with no extra string.
        loader.adRequest = new AdConfig(slot, null);
        AdResponse list = (AdResponse) loader.parseResponseObject(loader.doRequest());
        System.out.println("ad list of " + slot + ": code " + list.code + ", " + list.message);
        // setup() takes the activity through create, start and resume, so android.R.id.content
        // exists for showAd.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SplashAdResult> splashAds = new ArrayList<>();
        AdLoaderFactory factory = new AdLoaderFactory(activity, new AdLoadListener() {
            @Override
            public void onAdLoaded(SplashAdResult ad) {
                // contains compares by equality, so an ad object that already arrived once is
                // printed as coming from the cache.
                System.out.println("splash: " + ad.adRequest.adKey + " loaded" + (splashAds.contains(ad) ? " from the cache" : ""));
                splashAds.add(ad);
            }

            @Override
            public void onError(int adType, int code, String message) {
                System.out.println("splash: adType " + adType + " error " + code + " " + message);
            }
        }, 3000);
        AdRequestInfo interstitial = null, reward = null;
        if (list.groups != null) {
            for (List<AdRequestInfo> group : list.groups) {
                for (AdRequestInfo info : group) {
                    System.out.println("  group " + list.groups.indexOf(group) + ": " + info.adKey
                            + " adType " + info.adType + " price " + info.price);
                    interstitial = interstitial == null && info.adType == 10 ? info : interstitial;
                    reward = reward == null && info.adType == 12 ? info : reward;
                    // Every entry is created with its own width and height, so splash ads reach
                    // the listener only through this factory.
                    factory.createAd(activity, info, info.width, info.height);
                }
            }
        }
        // the first splash ad that loads is shown, the others are kept for a later request
        if (!splashAds.isEmpty()) {
            splashAds.get(0).showAd(activity.findViewById(android.R.id.content));
            for (SplashAdResult ad : splashAds.subList(1, splashAds.size())) {
                AdCacheManager.INSTANCE.cacheAd(ad);
            }
            System.out.println("splash: " + AdCacheManager.INSTANCE.adCache.size() + " ads cached");
            // The sublist is copied first. If the listener appends to splashAds during the loop,
            // iterating the live sublist would throw ConcurrentModificationException.
            for (SplashAdResult ad : new ArrayList<>(splashAds.subList(1, splashAds.size()))) {
                factory.createAd(activity, ad.adRequest, ad.adRequest.width, ad.adRequest.height);
            }
        }
        if (interstitial != null) {
            MsdkInterstitialAd ad = new MsdkInterstitialAd(activity, interstitial, printer("interstitial", InterstitialAdListener.class));
            // Each ad is loaded and shown right away, and the printer listeners log every callback
            // in between.
            ad.load();
            ad.showAd(activity);
        }
        if (reward != null) {
            MsdkRewardVideoAd ad = new MsdkRewardVideoAd(activity, reward, printer("reward video", RewardVideoListener.class));
            ad.load();
            ad.show(activity);
        }

        PluginConfig config = PluginRemoteApi.fetchRemoteConfig(app);
        System.out.println("plug-in config of " + app + ": " + (config == null ? null : config.items.size() + " packages"));
        // A null config gives null ids, and that null is still passed to reportInstalledPackages.
        String ids = config == null ? null : PluginRemoteApi.joinInstalledIds(config);
        System.out.println("installed ids: " + ids);
        PluginRemoteApi.reportInstalledPackages(app, ids);
        server.stop();
    }

    /**
     * Builds a dynamic proxy for the listener interface type. Each call prints "<ad>: <method
     * name>" and returns null, so it only suits interfaces whose methods return void or objects; a
     * primitive return type would make the proxy throw.
     */
    private static <T> T printer(String ad, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(ad + ": " + method.getName());
            return null;
        }));
    }
}
