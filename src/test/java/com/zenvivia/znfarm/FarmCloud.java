package com.zenvivia.znfarm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvivia.farmcloud.FarmCloudServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Test helper: one farm cloud stand-in per Robolectric sandbox, started before HttpUtil is first
 * used so that its base URL points at it, what it answers when asked directly, and a bounded wait
 * for its answer to the app.
 */
public final class FarmCloud {
    private static FarmCloudServer server;

    private FarmCloud() {
    }

    public static synchronized FarmCloudServer server() {
        if (server == null) {
            server = FarmCloudServer.start(0);
            System.setProperty("znfarm.base_url", server.baseUrl());
        }
        return server;
    }

    /** The data array the server answers to the query (such as "api.php?s=/index/pricelist&page=1"). */
    public static JSONArray data(String query) throws Exception {
        try (InputStream in = new URL(server().baseUrl() + query).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the server", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
