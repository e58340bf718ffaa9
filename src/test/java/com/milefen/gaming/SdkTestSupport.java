package com.milefen.gaming;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.toolbox.Toolbox;
import com.milefen.gaming.toolbox.payment.PayTools;
import com.milefen.gaming.toolbox.payment.PaymentRequester;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.SdkServer;

/**
 * The server stand-in, started once in this JVM on a free port with gamesdk.server pointed at it,
 * and the SDK's singletons made fresh for each test's application.
 */
public class SdkTestSupport {
    private static SdkServer server;
    private static JsonObject startData;

    /** The server, with its data, reports and heartbeats as at its start. */
    public static synchronized SdkServer server() throws Exception {
        if (server == null) {
            server = new SdkServer(0);
            System.setProperty("gamesdk.server", server.url());
            startData = server.data.deepCopy();
        }
        startData.entrySet().forEach(e -> server.data.add(e.getKey(), e.getValue().deepCopy()));
        server.reports.clear();
        server.heartbeats.clear();
        server.orders.clear();
        server.users.clear();
        server.gameData.clear();
        server.status = 200;
        return server;
    }

    /** Forgets the singletons an earlier test's application left behind. */
    public static void resetSdk() throws Exception {
        setStatic(LocalConfigManager.class, "instance", null);
        setStatic(GameSDK.class, "initialized", false);
        setStatic(Class.forName("com.milefen.gaming.heartbeat.HeartbeatManager"), "failureCount", 0);
        setStatic(PayTools.class, "instance", null);
        setStatic(PaymentRequester.class, "instance", null);
        setStatic(Toolbox.class, "instance", null);
        setStatic(YolooShare.class, "wxApi", null);
    }

    /** A fresh SDK on this test's application, returned once initialization has finished. */
    public static SdkServer startSdk() throws Exception {
        SdkServer sdkServer = server();
        resetSdk();
        CountDownLatch finished = new CountDownLatch(1);
        GameSDK.initialize(RuntimeEnvironment.getApplication(), finished::countDown);
        assertTrue("init finished", finished.await(10, TimeUnit.SECONDS));
        return sdkServer;
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in 10 s");
    }

    /** The report the server got for the named event, or null. */
    public static JsonObject report(String eventName) {
        for (JsonObject report : new ArrayList<>(server.reports)) {
            JsonElement events = report.getAsJsonObject("body").get("events");
            if (events != null && events.getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString().equals(eventName)) {
                return report;
            }
        }
        return null;
    }
}
