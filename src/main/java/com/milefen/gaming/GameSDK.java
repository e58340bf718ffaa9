/*
 * Runs the SDK's one-time startup. It stores the application and records the install channel,
 * version and first-install time in local config. It then builds the event cache and client, hooks
 * up the error reporter and starts the heartbeat on its own thread, whose first success calls the
 * caller's listener. The other static helpers read the install channel, the remote interstitial
 * switch and the debug state.
 */
package com.milefen.gaming;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.milefen.gaming.heartbeat.ErrorReporter;
import com.milefen.gaming.heartbeat.EventCacheStore;
import com.milefen.gaming.heartbeat.EventClient;
import com.milefen.gaming.heartbeat.HeartbeatManager;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.model.HeartbeatResponseData;
import com.milefen.gaming.utils.Logger;

import java.util.Map;

/**
 * Starts the SDK's core: local config, install facts, the event queue and the heartbeat, whose
 * first success finishes the initialization.
 */
public class GameSDK {
    private static Logger logger = new Logger(GameSDK.class.getSimpleName());
    static Application application;
    private static boolean initialized;
    static EventClient eventClient;

    public interface InitializeListener {
        void onFinished();
    }

    public static void initialize(Application app, final InitializeListener listener) {
        // A second call only logs a warning, and its listener is never called.
        if (initialized) {
            logger.warnLog("GameSDK already initialized");
            return;
        }
        initialized = true;
        application = app;

        LocalConfigManager.init(app);
        LocalConfigManager config = LocalConfigManager.getInstance();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data, or no CHANNEL key, the channel is an empty string.
            config.setInstallChannel(info.applicationInfo.metaData == null ? "" : info.applicationInfo.metaData.getString("CHANNEL", ""));
            config.setInstallVersion(info.versionName);
            config.setInstallTime(info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            logger.printStackTrace(e);
        }

        EventCacheStore eventCacheStore = new EventCacheStore(app);
        eventClient = new EventClient(eventCacheStore);
        ErrorReporter.init(app, eventClient);

        // The heartbeat manager shares the cache store and event client that YolooEvents and the
        // error reporter use.
        HeartbeatManager heartbeatManager = new HeartbeatManager(app, eventCacheStore, eventClient);
        heartbeatManager.setListener(new HeartbeatManager.HeartbeatListener() {
            @Override
            public void onFirstHeartbeatSuccess() {
                listener.onFinished();
            }

            @Override
            public void onHeartbeatSuccess(HeartbeatResponseData heartbeatResultData) {
            }
        });
        // The heartbeat runs on a new thread, so initialize does not wait for it.
        new Thread(heartbeatManager).start();
    }

    /**
     * The channel the app was installed from.
     */
    public static String getChannel() {
        return LocalConfigManager.getInstance().getInstallChannel();
    }

    /**
     * The heartbeat's config may list interstitial placements as {"interstitial": {"id": false}};
     * a placement it says nothing of may show.
     */
    public static boolean canShowInterstitial(String placementID) {
        // Example: with {"interstitial": {"a": false}}, placement "a" gives false and "b" gives
        // true; a non-map value or a non-boolean entry also gives true.
        Object placements = LocalConfigManager.getResponseData().get("interstitial");
        if (placements instanceof Map && ((Map) placements).get(placementID) instanceof Boolean) {
            return (Boolean) ((Map) placements).get(placementID);
        }
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isLoggable() {
        return logger.isLoggable();
    }

    public static boolean isdebugApk() {
        // False before initialize has stored the application.
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
