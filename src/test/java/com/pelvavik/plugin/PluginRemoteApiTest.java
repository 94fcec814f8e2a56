/*
 * Exercises PluginRemoteApi against the local server from TestServer.start, which also sets
 * ApiConfig.BASE_URL and SdkState.appContext. One test fetches app_demo's config, joins the ids of
 * its installed items and posts them back, then reads the latest report the server recorded.
 * Another expects null for an unknown app, for nothing installed and for a changed
 * ApiConfig.SECRET.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.pelvavik.server.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginRemoteApiTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the server is built only once, but BASE_URL is set again each
        // time.
        server = TestServer.start();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(SdkState.appContext.getPackageManager()).installPackage(info);
    }

    @Test
    public void fetchesTheAppsConfigAndReportsTheInstalledIds() throws Exception {
        install("com.pelvavik.demo.game");
        install("com.pelvavik.demo.video");

        PluginConfig config = PluginRemoteApi.fetchRemoteConfig("app_demo");
        assertEquals(3, config.items.size());
        // Two of the config's three items have installed packages, so their ids are joined with a
        // comma.
        String ids = PluginRemoteApi.joinInstalledIds(config);
        assertEquals("101,103", ids);

        PluginRemoteApi.reportInstalledPackages("app_demo", ids);
        JSONObject report = server.reports.get(server.reports.size() - 1);
        assertEquals("app_demo", report.getString("app_id"));
        assertEquals("101,103", report.getString("pkgs"));
    }

    @Test
    public void unknownAppsFailedRequestsAndNothingInstalledGiveNull() {
        assertNull(PluginRemoteApi.fetchRemoteConfig("no_such_app"));
        // Nothing is installed in this test, so joining no ids gives null.
        assertNull(PluginRemoteApi.joinInstalledIds(PluginRemoteApi.fetchRemoteConfig("app_demo")));
        String secret = ApiConfig.SECRET;
        ApiConfig.SECRET = "a-key-the-server-lacks";
        try {
            assertNull(PluginRemoteApi.fetchRemoteConfig("app_demo"));
        } finally {
            ApiConfig.SECRET = secret;
        }
    }

    @Test
    public void hiddenConstantsLoadAndNothingIsDecoded() {
        assertEquals("", ConfigKeys.constant49);
        assertEquals("", StringConstants.stringLowerA);
        assertEquals("", StringConstants2.text54);
        assertEquals("kept as given", StringDecoder.decode("kept as given"));
    }
}
