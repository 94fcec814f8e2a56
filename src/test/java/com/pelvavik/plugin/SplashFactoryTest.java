/*
 * Drives AdLoaderFactory under Robolectric. The factory turns an AdRequestInfo into a
 * SplashAdResult whose class depends on adType, and reports success or an error code to the
 * AdLoadListener it was built with, using a 500 ms timeout. The tests record those callbacks, then
 * check three things: each loaded ad adds one view when shown, errors and timeouts carry their
 * codes, and AdCacheManager hands a stored ad to one later request with the same key.
 */
package com.pelvavik.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashFactoryTest {
    /**
     * JUnit makes a new instance for each test, so these lists, the Activity and the factory start
     * fresh each time.
     */
    private final List<String> events = new ArrayList<>();
    private final List<SplashAdResult> loaded = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdLoaderFactory factory = new AdLoaderFactory(activity, new AdLoadListener() {
        @Override
        public void onAdLoaded(SplashAdResult ad) {
            loaded.add(ad);
            events.add("loaded " + ad.getClass().getSimpleName());
        }

        @Override
        public void onError(int adType, int code, String message) {
            events.add("error " + adType + " " + code);
        }
    }, 500);

    /**
     * The same id goes in codeId, slotId and adUnitId so that whichever network loader adType
     * selects finds it.
     */
    private static AdRequestInfo request(int adType, String id, int price) throws Exception {
        return AdRequestInfo.fromJson(new JSONObject().put("adType", adType).put("adKey", "k" + adType).put("price", price)
                .put("codeId", id).put("slotId", id).put("adUnitId", id).put("width", 300).put("height", 400), null);
    }

    /**
     * Counts views in both places, since some ads show inside the container and others add to the
     * Activity's content view.
     */
    private int onScreen(ViewGroup container) {
        return container.getChildCount() + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void createsEachTypesSplashAdAndShowsTheLoadedOne() throws Exception {
        // Types 3, 8, 10, 12 and 18 load as the Feed, Banner, Interstitial, Reward and Pangle
        // results, in that order.
        for (int adType : new int[]{3, 8, 10, 12, 18}) {
            factory.createAd(activity, request(adType, "900" + adType, 10), 300, 400);
        }
        // The GdtSplashResult is bound by hand, since createAd gives type 18 to the Pangle result.
        GdtSplashResult gdt = new GdtSplashResult(activity, request(18, "7001", 10), new AdLoadCallback(500));
        factory.bindCallback(gdt, gdt.adRequest, (AdLoadCallback) gdt.listener, 500);
        assertEquals(asList("loaded FeedSplashResult", "loaded BannerSplashResult", "loaded InterstitialSplashResult",
                "loaded RewardSplashResult", "loaded PangleSplashResult", "loaded GdtSplashResult"), events);
        FrameLayout container = new FrameLayout(activity);
        for (SplashAdResult ad : loaded) {
            int before = onScreen(container);
            ad.showAd(container);
            assertEquals(ad.getClass().getSimpleName(), before + 1, onScreen(container));
        }
    }

    @Test
    public void reportsNoFillLoadErrorsAndTimeouts() throws Exception {
        // Unknown type 99 reports -2002001, and type 18 with an empty id reports 40001.
        factory.createAd(activity, request(99, "1", 10), 300, 400);
        factory.createAd(activity, request(18, "", 10), 300, 400);
        // load is overridden to do nothing, so only the 500 ms timeout can end this request.
        GdtSplashResult silent = new GdtSplashResult(activity, request(18, "7001", 10), new AdLoadCallback(500)) {
            @Override
            public void load() {
            }
        };
        factory.bindCallback(silent, silent.adRequest, (AdLoadCallback) silent.listener, 500);
        // After 499 ms the timeout has not fired. One more millisecond reaches 500 and adds
        // -2002002, and a late onADLoaded adds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(asList("error 99 -2002001", "error 18 40001"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        silent.onADLoaded();
        assertEquals(asList("error 99 -2002001", "error 18 40001", "error 18 -2002002"), events);
    }

    @Test
    public void cachedAdsServeALaterRequestOfTheirKeyOnce() throws Exception {
        AdRequestInfo info = request(18, "887000001", 100);
        info.posId = 12;
        info.adKey = "csj_splash";
        SplashAdResult ad = (SplashAdResult) factory.createAd(activity, info, 300, 400);
        AdCacheManager.INSTANCE.cacheAd(ad);
        AdCacheManager.INSTANCE.cacheAd(factory.createAd(activity, info, 300, 400));
        // Caching drops the ad's Activity.
        assertNull(ad.getActivity());

        TestServer.start();
        AdListLoader loader = new AdListLoader(SdkState.appContext, "splash_home", new HashMap<>());
        loader.adRequest = new AdConfig("splash_home", null);
        // Parsing the splash_home response updates the cached ad's ecpm, here to 120.
        loader.parseResponseObject(loader.doRequest());
        assertEquals(120, ad.getEcpm(), 0);

        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestInfo again = request(18, "887000001", 100);
        again.posId = 12;
        again.adKey = "csj_splash";
        // A later request with the same posId and adKey gets the cached object back, rebound to
        // the new Activity and request, and reported as loaded again.
        assertSame(ad, factory.createAd(later, again, 300, 400));
        assertSame(later, ad.getActivity());
        assertSame(again, ad.adRequest);
        assertEquals("loaded PangleSplashResult", events.get(events.size() - 1));
        // The same ad is not served twice, and bypassCache skips the cache even after the ad is
        // cached again.
        assertNotSame(ad, factory.createAd(later, again, 300, 400));
        AdCacheManager.INSTANCE.cacheAd(ad);
        factory.bypassCache = true;
        assertNotSame(ad, factory.createAd(later, again, 300, 400));
    }

    @Test
    public void cacheRules() throws Exception {
        AdCacheManager cache = new AdCacheManager();
        AdRequestInfo unpriced = request(18, "1", -1);
        AdRequestInfo bidding = request(18, "2", 10);
        bidding.bidMode = 1;
        AdRequestInfo notLoaded = request(18, "", 10);
        // An unpriced ad, a bidding ad with bidMode 1 and an ad that failed to load are all kept
        // out of the cache.
        for (AdRequestInfo info : asList(unpriced, bidding, notLoaded)) {
            cache.cacheAd(factory.createAd(activity, info, 300, 400));
        }
        assertTrue(cache.adCache.isEmpty());
        AdRequestInfo info = request(3, "3", 10);
        cache.cacheAd(factory.createAd(activity, info, 300, 400));
        // The cached type 3 feed ad is not returned for either GdtSplashResult or SplashAdResult.
        assertNull(cache.fetchCachedAd(activity, info, new AdLoadCallback(500), GdtSplashResult.class));
        assertNull(cache.fetchCachedAd(activity, info, new AdLoadCallback(500), SplashAdResult.class));

        List<List<AdRequestInfo>> groups = new ArrayList<>(asList(asList(info), asList(info, bidding, unpriced), asList(info)));
        // With 1 and 1, the list ends at group 1, item 1: the third group is dropped and the
        // second keeps info and bidding.
        cache.keepPrefixGroup(groups, 1, 1);
        assertEquals(asList(asList(info), asList(info, bidding)), groups);
    }
}
