package com.pelvavik.plugin;

import com.pelvavik.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Starts the server stand-in once and points the plug-in at it, as the host does. */
final class TestServer {
    private static StandInServer server;

    static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = new StandInServer(0, ApiConfig.SECRET, new File(StandInServer.DATA_FILE));
        }
        ApiConfig.BASE_URL = server.url();
        SdkState.appContext = RuntimeEnvironment.getApplication();
        return server;
    }
}
