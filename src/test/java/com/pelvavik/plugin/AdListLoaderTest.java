/*
 * Tests ad list loading against the local TestServer, through AdListLoader, AdCache and
 * RequestResultFactory. Each load runs doRequest and then parseResponseObject. The cases cover a
 * good reply that is sorted and saved, fallback to the saved list when the network or the reply
 * fails, and server and parse errors mapped to their codes.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListLoaderTest {
    private static final String SLOT = "splash_home";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Sets adRequest directly, so each loader has a config for the slot before it requests.
     */
    private static AdListLoader loader(String slot) {
        AdListLoader loader = new AdListLoader(SdkState.appContext, slot, new HashMap<>());
        loader.adRequest = new AdConfig(slot, "extra");
        return loader;
    }

    private static AdResponse load(String slot) {
        AdListLoader loader = loader(slot);
        return (AdResponse) loader.parseResponseObject(loader.doRequest());
    }

    private static List<String> keys(List<AdRequestInfo> group) {
        List<String> keys = new ArrayList<>();
        for (AdRequestInfo info : group) {
            keys.add(info.adKey);
        }
        return keys;
    }

    @Test
    public void loadsTheSlotsGroupsSortedByPriceAndSavesThem() {
        AdResponse response = load(SLOT);

        assertEquals(0, response.code);
        assertEquals(Arrays.asList("csj_splash", "gm_interstitial"), keys(response.groups.get(0)));
        assertEquals(Arrays.asList("gm_reward", "csj_feed", "csj_banner"), keys(response.groups.get(1)));
        assertEquals(Arrays.asList("gromore", "csj"), response.tags);
        assertEquals("887000001", response.groups.get(0).get(0).codeId);
        // Loading also stores a timestamp for the slot in the cache store.
        assertEquals(1765000000000L, AdCache.cacheStore.loadTimestamp(SLOT));
    }

    @Test
    public void failedRequestsAndEmptyListsFallBackToTheSavedList() throws Exception {
        // This first load saves the list that the failing requests below must fall back to.
        load(SLOT);
        String server = ApiConfig.BASE_URL;
        // The socket is bound but never accepts, so a request to it gets no reply. Together with
        // the unresolvable host and the missing path, this gives three kinds of failure.
        try (ServerSocket silent = new ServerSocket(0)) {
            for (String url : new String[]{"http://no-such-host.invalid", server + "/missing",
                    "http://127.0.0.1:" + silent.getLocalPort()}) {
                ApiConfig.BASE_URL = url;
                AdResponse response = load(SLOT);
                assertEquals(url, 0, response.code);
                assertEquals(url, Arrays.asList("csj_splash", "gm_interstitial"), keys(response.groups.get(0)));
            }
        } finally {
            // The base URL is static and shared, so it is restored even if an assertion fails.
            ApiConfig.BASE_URL = server;
        }
        // A good reply with no groups still yields the two saved groups.
        AdResponse empty = loader(SLOT).parseResponse(RequestResultFactory.create("{\"code\":0,\"data\":{\"groups\":[]}}"));
        assertEquals(2, empty.groups.size());
    }

    @Test
    public void serverErrorsGiveTheirCodes() {
        // A saved record is seeded so the test can check that the server's error removes it.
        AdCache.cacheStore.save("retired_slot", 1, new JSONArray().put(new JSONArray()));
        assertEquals(40004, load("retired_slot").code);
        assertNull(AdCache.getCacheRecord("retired_slot"));

        load(SLOT);
        AdListLoader loader = loader(SLOT);
        // "<html>" fails JSON parsing in the factory, giving 1010; {"code":0} has no data, giving
        // 1009, and the saved record survives.
        assertEquals(ResultCode.HTTP_SERVER_JSON_ERROR.code, loader.parseResponse(RequestResultFactory.create("<html>")).code);
        assertEquals(ResultCode.HTTP_SERVER_SUCCESS_BUT_DAT_NULL.code, loader.parseResponse(RequestResultFactory.create("{\"code\":0}")).code);
        assertNotNull(AdCache.getCacheRecord(SLOT));
        // The factory succeeds here with body "[1]", so the JSON error comes from the loader's own
        // parsing; a null result maps to the net error.
        assertEquals(ResultCode.HTTP_JSON_ERROR.code, loader.parseResponse(RequestResultFactory.create("{\"code\":0,\"data\":[1]}")).code);
        assertEquals(ResultCode.HTTP_NET_ERROR.code, loader.parseResponse(null).code);
    }
}
