/*
 * Tests the GroMore interstitial and reward video wrappers against the test GMSdk, recording every
 * callback of both listener interfaces in one list. The recording proxy logs each method name,
 * plus the second argument for three-argument calls such as onError, and always returns null. Ads
 * added to the activity are found as the last child of its content view and clicked to drive show,
 * click and close events. The reward video cases also check the reports sent to TestServer and
 * delayed reward delivery.
 */
package com.pelvavik.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMSdk;
import com.pelvavik.fusionsdk.FusionAdSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GroMoreAdTest {
    /**
     * Joins both listener interfaces so that one proxy can serve either ad.
     */
    interface Listener extends InterstitialAdListener, RewardVideoListener {}

    private final List<String> events = new ArrayList<>();
    private final Listener listener = (Listener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Listener.class},
            (proxy, method, args) -> events.add(method.getName() + (args != null && args.length == 3 ? " " + args[1] : "")) ? null : null);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static AdRequestInfo request(String json) throws Exception {
        return AdRequestInfo.fromJson(new JSONObject(json), null);
    }

    /**
     * The most recently shown ad view is the last child added to the content view.
     */
    private ViewGroup adView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        MsdkInterstitialAd ad = new MsdkInterstitialAd(activity,
                request("{adUnitId:'102',imageWidth:600,imageHeight:900,muted:true,orientation:2}"), listener);
        ad.load();
        var slot = ad.interstitialAd.adSlot;
        assertEquals(asList("102", 600, 900, true, 2),
                asList(ad.interstitialAd.adUnitId, slot.width, slot.height, slot.muted, slot.orientation));
        assertTrue(ad.isValid());
        ad.showAd(activity);
        assertFalse(ad.isValid());
        adView().performClick();
        adView().getChildAt(0).performClick();
        assertEquals(asList("onAdLoaded", "onAdShow", "onAdClicked", "onAdClosed"), events);
    }

    @Test
    public void interstitialBranches() throws Exception {
        // Clearing the flag lets MsdkInitializer call GMSdk.init again, so this test's appId is
        // the one the SDK keeps.
        MsdkInitializer.initialized = false;
        MsdkInterstitialAd ad = new MsdkInterstitialAd(activity, request("{appId:'5100001',adUnitId:'102',price:80}"), listener);
        ad.load();
        // With ecpm mode 1, the value is the request price of 80 until a show supplies the SDK's
        // 95.7; mode 0 goes back to the price.
        ad.mEcpmMode = 1;
        assertEquals(80, ad.getEcpm(), 0);
        GMSdk.showEcpm = "95.7";
        ad.showAd(activity);
        assertEquals(95.7, ad.getEcpm(), 0);
        ad.mEcpmMode = 0;
        assertEquals(80, ad.getEcpm(), 0);
        GMSdk.showEcpm = null;
        ad.showAd(activity);
        ad.destroy();
        adView().performClick();
        // The assertion expects GMSdk to keep the first appId even after a load with another one.
        new MsdkInterstitialAd(activity, request("{appId:'other'}"), listener).load();
        assertEquals("5100001", GMSdk.appId);
        assertEquals(asList("onAdLoaded", "onAdShow", "onError 40002", "onError 40001"), events);
    }

    @Test
    public void rewardVideoLoadsShowsAndReports() throws Exception {
        List<JSONObject> reports = TestServer.start().reports;
        GMSdk.showEcpm = "66";
        MsdkRewardVideoAd ad = new MsdkRewardVideoAd(activity, request("{adKey:'reward_job',adUnitId:'103',orientation:2}"), listener);
        ad.load();
        // doLoad passes orientation 2 through unchanged; any other value would become 1.
        assertEquals(2, ad.rewardAd.adSlot.orientation);
        ad.show(activity);
        // A second show of the same ad is expected to fail with 40002.
        ad.show(activity);
        ((RewardVideoListener) ad.listener).onAdShow();
        adView().performClick();
        adView().getChildAt(0).performClick();
        // Polls up to 250 × 20 ms for the report with an ecpm, then sleeps and idles the main
        // looper so pending callbacks run.
        for (int i = 0; i < 250 && reports.stream().noneMatch(r -> r.has("ecpm") && r.optString("adKey").equals("reward_job")); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        GMSdk.showEcpm = null;
        // Two reports are expected for this ad: subType 1 with no ecpm, then subType 2 with 66.
        assertEquals(asList("1 ", "2 66"), reports.stream().filter(r -> r.optString("adKey").equals("reward_job"))
                .map(r -> r.optInt("subType") + " " + r.optString("ecpm")).collect(Collectors.toList()));
        assertEquals(asList("onAdLoaded", "onRewardVideoCached", "onAdShow", "onError 40002", "onAdShow",
                "onAdClicked", "onAdCached", "onVideoComplete", "onReward", "onAdClosed"), events);
    }

    @Test
    public void rewardVideoBranches() throws Exception {
        MsdkRewardVideoAd ad = new MsdkRewardVideoAd(activity, request("{}"), listener);
        // With a null request info, load and then show report 2001 and 2002, the reward video init
        // and show error codes.
        ad.updateRequestInfo(null);
        ad.load();
        ad.show(activity);
        ad = new MsdkRewardVideoAd(activity, request("{}"), listener);
        ad.load();
        ad.onCached();
        ad.setListener(listener);
        // A null listener is replaced by DefaultRewardVideoListener, so callbacks before
        // setListener are not recorded; the list expects onAdLoaded once the recording listener is
        // set.
        ad = new MsdkRewardVideoAd(activity, request("{adUnitId:'103'}"), null);
        assertTrue(ad.listener instanceof DefaultRewardVideoListener);
        ad.load();
        ad.onCached();
        ad.setListener(listener);
        assertEquals(asList("onError 2001", "onError 2002", "onError 40001", "onError -1", "onAdLoaded"), events);

        events.clear();
        // With sdk version 265 and a rewardDelay of 1500, rewards are held back. The loop runs the
        // same flow for a live owner activity and a destroyed one.
        FusionAdSDK.sdkVersion = 265;
        for (Activity owner : new Activity[]{activity, Robolectric.buildActivity(Activity.class).setup().destroy().get()}) {
            ad = new MsdkRewardVideoAd(owner, request("{adUnitId:'103',rewardDelay:1500}"), listener);
            ad.load();
            ad.show(activity);
            adView().performClick();
        }
        FusionAdSDK.sdkVersion = 266;
        // At 1499 ms none of the delayed events have fired; one more millisecond releases exactly
        // onReward and onAdCached.
        ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
        assertEquals(8, events.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(asList("onReward", "onAdCached"), events.subList(8, events.size()));
    }
}
