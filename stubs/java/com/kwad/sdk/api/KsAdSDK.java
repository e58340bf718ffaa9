package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK's entry point: init once with the app id, then load through
 * the load manager.
 */
public class KsAdSDK {
    static String sAppId;
    private static final KsLoadManager sLoadManager = new KsLoadManager();

    /** False, and loads keep failing, while the app id is missing. */
    public static boolean init(Context context, String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        sAppId = appId;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return sLoadManager;
    }
}
