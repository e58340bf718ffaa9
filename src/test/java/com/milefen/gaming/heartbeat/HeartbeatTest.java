/*
 * Tests heartbeat handling in two ways. The first runs end to end through GameSDK.initialize after
 * editing the server's heartbeat config. It checks that the interval, debug flag, actTime, ad
 * network config, response data, stored event name and install channel all reach
 * LocalConfigManager or the preferences, and that the finish callback ran once. The second skips
 * the network and feeds failures straight into a HeartbeatCallback around a hand-built
 * HeartbeatManager, to show when the event sender is started.
 */
package com.milefen.gaming.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.milefen.gaming.GameSDK;
import com.milefen.gaming.SdkTestSupport;
import com.milefen.gaming.event.AppEvent;
import com.milefen.gaming.model.HeartbeatResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initializeAppliesTheHeartbeatConfigFinishesOnceAndBeatsAtTheConfigInterval() throws Exception {
        SdkServer server = SdkTestSupport.server();
        JsonObject heartbeatConfig = server.data.getAsJsonObject("heartbeat");
        // An interval of 1 makes three heartbeats arrive soon enough for the await below.
        heartbeatConfig.addProperty("heartbeatInterval", 1);
        heartbeatConfig.addProperty("debugMode", true);
        heartbeatConfig.addProperty("actTime", 1700000000000L);
        // The config is edited before the reset so that the SDK's first heartbeat already sees
        // these values.
        SdkTestSupport.resetSdk();
        AtomicInteger finished = new AtomicInteger();

        GameSDK.initialize(app, finished::incrementAndGet);

        SdkTestSupport.await(() -> server.heartbeats.size() >= 3);
        // Checking the counter only after three beats proves the init callback fires once, not
        // once per heartbeat.
        assertEquals(1, finished.get());
        LocalConfigManager config = LocalConfigManager.getInstance();
        assertEquals(1, config.getHeartbeatInterval());
        assertTrue(config.isDebugMode());
        assertEquals(1700000000000L, (long) config.getActTime());
        assertNotNull(LocalConfigManager.getAdNetworkConfig(28));
        assertEquals("hello", LocalConfigManager.getResponseData().get("welcome"));
        assertEquals("level_start", app.getSharedPreferences("gamesdk.conf", 0).getString("event", null));
        assertEquals("official", config.getInstallChannel());
        // The heartbeat body has to carry a uid that is not empty, even on the first beat.
        assertFalse(server.heartbeats.get(0).getAsJsonObject("body").get("uid").getAsString().isEmpty());
    }

    @Test
    public void threeFailedHeartbeatsWithoutActTimeStartTheSenderAnyway() throws Exception {
        SdkTestSupport.server();
        SdkTestSupport.resetSdk();
        LocalConfigManager.init(app);
        EventCacheStore store = new EventCacheStore(app);
        HeartbeatManager manager = new HeartbeatManager(app, store, new EventClient(store));
        manager.setListener(new HeartbeatManager.HeartbeatListener() {
            @Override
            public void onFirstHeartbeatSuccess() {
            }

            @Override
            public void onHeartbeatSuccess(HeartbeatResponseData heartbeatResultData) {
            }
        });
        // This event is queued while no heartbeat has succeeded, so it can only be reported once
        // the sender starts.
        store.enqueue(new AppEvent(app, "queued_while_offline", new HashMap<>()));
        HeartbeatCallback callback = new HeartbeatCallback(manager);

        callback.onFailure(new IOException("server down"));
        // A 500 response counts as a failure just as an IOException does. Two failures leave the
        // sender stopped, and the third one starts it.
        callback.onResponse(500, "");
        assertFalse(manager.senderStarted);
        callback.onFailure(new IOException("server down"));

        assertTrue(manager.senderStarted);
        SdkTestSupport.await(() -> SdkTestSupport.report("queued_while_offline") != null);
    }
}
