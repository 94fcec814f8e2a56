/*
 * Tests the Pangle splash and view adapters against the test SDK and TestServer, recording every
 * listener call through dynamic proxies. A recorder appends each method's name, plus the second
 * argument when the call has three, so error codes and downloaded file names appear in the event
 * list. The cases cover a normal splash load with its request report and download events, the
 * legacy load path with timeout and invalid-request errors, and a view ad shown over the activity.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjAdAdapterTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** records each call's name, with an error's code or a download's file */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                events.add(method.getName() + (args != null && args.length == 3 ? " " + args[1] : ""))));
    }

    /**
     * Builds an adapter with fixed app and slot ids and a height of 400; codeId, width and timeout
     * vary per case to reach the error branches.
     */
    private PangleSplashAdapter splash(String codeId, int width, long timeout) {
        AdRequestInfo info = new AdRequestInfo();
        info.appId = "5200001";
        info.slotId = "887000001";
        info.codeId = codeId;
        info.width = width;
        info.height = 400;
        info.timeout = timeout;
        return new PangleSplashAdapter(activity, info, new AdRequestParams(), recorder(AdEventListener.class));
    }

    /**
     * Sets the stub ad's interaction type, checks that the adapter reports it, attaches the view,
     * then clicks the view and its first child. The asserted lists give the events these clicks
     * drive.
     */
    private void use(SplashAdapterBase adapter, int type) {
        ((TTNativeExpressAd) adapter.getAd()).interactionType = type;
        assertEquals(type, adapter.getInteractionType());
        activity.addContentView(adapter.splashView, adapter.splashView.getLayoutParams());
        adapter.splashView.performClick();
        ((ViewGroup) adapter.splashView).getChildAt(0).performClick();
    }

    @Test
    public void splashReportsLoadsAndPassesOnEvents() throws Exception {
        List<?> reports = TestServer.start().reports;
        int before = reports.size();
        PangleSplashAdapter adapter = splash("887000001", 300, 3000);
        adapter.downloadListener = recorder(TTAppDownloadListener.class);
        adapter.requestAd();
        // Waits up to 250 × 20 ms, about 5 s, for the request report to reach the server.
        for (int i = 0; i < 250 && reports.size() == before; i++) {
            Thread.sleep(20);
        }
        assertEquals("{\"event\":\"request\",\"appId\":\"5200001\",\"slotId\":\"887000001\"}", reports.get(before).toString());
        TTAppDownloadListener download = ((TTNativeExpressAd) adapter.getAd()).downloadListener;
        // This call has three arguments, so the file name is recorded; onInstalled has two, so
        // only its name is logged.
        download.onDownloadFinished(2048, "demo.apk", "Demo");
        download.onInstalled("demo.apk", "Demo");
        use(adapter, 4);
        assertEquals(List.of("onAdLoaded", "onDownloadFinished demo.apk", "onInstalled",
                "onAdShow", "onAdExposure", "onAdClicked", "onAdDismiss"), events);
    }

    @Test
    public void legacyFallbackTimeoutAndErrors() {
        // Throwing NoSuchMethodError from the CSJ-style loadSplashAd forces the adapter onto its
        // legacy listener path.
        TTAdNative csjMissing = new TTAdNative(activity) {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                throw new NoSuchMethodError();
            }
        };
        AdSlot.Builder slot = new AdSlot.Builder().setCodeId("887000001").setImageAcceptedSize(300, 400);
        PangleSplashAdapter legacy = splash("887000001", 300, 3000);
        // Before any load, the interaction type is -1.
        assertEquals(-1, legacy.getInteractionType());
        legacy.loadSplashAd(csjMissing, slot);
        use(legacy, 2);
        // The three failing calls report -1005001001, 40001 and 40003, in order: zero timeout,
        // empty codeId, then zero width.
        splash("887000001", 300, 0).loadSplashAd(csjMissing, slot);
        splash("", 300, 3000).requestAd();
        splash("887000001", 0, 3000).requestAd();
        assertEquals(List.of("onAdLoaded", "onAdShow", "onAdExposure", "onAdClicked", "onAdSkip",
                "onError -1005001001", "onError 40001", "onError 40003"), events);
    }

    @Test
    public void viewAdShowsOverTheActivity() {
        // Reuses the request info of a splash adapter built with a view ad code id; that adapter
        // is never requested, so it adds no events.
        ViewAdAdapter adapter = new ViewAdAdapter(activity, splash("946000001", 300, 0).requestInfo,
                new AdRequestParams(), recorder(AdEventListener.class));
        adapter.requestAd();
        adapter.showAd(new FrameLayout(activity));
        adapter.splashView.performClick();
        assertEquals(List.of("onAdLoaded", "onAdShow", "onAdExposure", "onAdClicked"), events);
    }
}
