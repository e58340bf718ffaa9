/*
 * Checks the event pipeline against the test server. EventClient saves events into
 * EventCacheStore, and an EventSenderService on its own thread drains that store and posts
 * reports. setUp resets the SDK and reinitialises LocalConfigManager before building the store, so
 * each test starts from a fresh queue that client and sender share. Sending happens off the test
 * thread, so results are polled from the server's recorded reports.
 */
package com.milefen.gaming.heartbeat;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.milefen.gaming.SdkTestSupport;
import com.milefen.gaming.event.GameEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkServer server;
    private EventCacheStore store;
    private EventClient client;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.server();
        SdkTestSupport.resetSdk();
        LocalConfigManager.init(app);
        store = new EventCacheStore(app);
        client = new EventClient(store);
    }

    @Test
    public void savedEventReachesTheReportServerAndIsDeleted() throws Exception {
        client.saveEvent(new GameEvent(app, "level_start", Collections.singletonMap("level", "3")));
        // The sender runs on a separate thread, so its effect is only visible through the server's
        // reports.
        new Thread(new EventSenderService(app, store, client)).start();

        SdkTestSupport.await(() -> SdkTestSupport.report("level_start") != null);
        JsonObject report = SdkTestSupport.report("level_start");
        assertEquals("GameEvent", report.getAsJsonObject("headers").get("x-yoloo-event-category").getAsString());
        assertEquals("3", report.getAsJsonObject("body").getAsJsonArray("events").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("level").getAsString());
        // Polling until markEventSent(1) touches no rows shows the first stored event was removed
        // once delivery succeeded.
        SdkTestSupport.await(() -> store.markEventSent(1) == 0);
    }

    @Test
    public void refusedEventStaysButIsHiddenForThirtySeconds() throws Exception {
        // With every send answered 500, loadEvents(10) comes back empty while markEventSent(1)
        // still finds one row: the event stays stored but is not offered for loading.
        server.status = 500;
        client.saveEvent(new GameEvent(app, "refused", Collections.emptyMap()));
        new Thread(new EventSenderService(app, store, client)).start();

        SdkTestSupport.await(() -> store.loadEvents(10).isEmpty());
        assertEquals(1, store.markEventSent(1));
    }

    private JsonObject errorReport() {
        // The lock matters because the sender thread appends reports while this thread scans them;
        // an error report is the one whose body has a "message" field.
        synchronized (server.reports) {
            return server.reports.stream().filter(r -> r.getAsJsonObject("body").has("message")).findFirst().orElse(null);
        }
    }

    @Test
    public void reportedErrorIsQueuedAsAnErrorEventWithItsTag() throws Exception {
        ErrorReporter.init(app, client);
        ErrorReporter.report(new IllegalStateException("boom"), "Loader");
        new Thread(new EventSenderService(app, store, client)).start();

        SdkTestSupport.await(() -> errorReport() != null);
        JsonObject report = errorReport();
        assertEquals("ErrorEvent", report.getAsJsonObject("headers").get("x-yoloo-event-category").getAsString());
        // The tag is bracketed in front of the exception's toString, giving "[Loader]
        // java.lang.IllegalStateException: boom".
        assertEquals("[Loader] java.lang.IllegalStateException: boom", report.getAsJsonObject("body").get("message").getAsString());
    }
}
