package com.sigmob.windad;

import android.content.Context;

/**
 * Stand-in for the Sigmob SDK's entry point: start with the app's id and key before loading. A
 * load fails before the start and for a placement id that is empty or not a word of letters,
 * digits and underscores.
 */
public class WindAds {
    public static final int ERROR_NOT_STARTED = 600100;
    public static final int ERROR_UNKNOWN_PLACEMENT = 600300;
    public static final int ERROR_NOT_READY = 600500;

    private static final WindAds sAds = new WindAds();
    private boolean mStarted;

    public static WindAds sharedAds() {
        return sAds;
    }

    public void start(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("sigmob start needs an app id and an app key");
        }
        mStarted = true;
    }

    /** The error a load of this placement meets, or null. */
    WindAdError loadError(String placementId) {
        if (!mStarted) {
            return new WindAdError(ERROR_NOT_STARTED, "sigmob sdk not started");
        }
        if (placementId == null || !placementId.matches("\\w+")) {
            return new WindAdError(ERROR_UNKNOWN_PLACEMENT, "unknown placement id: " + placementId);
        }
        return null;
    }

    static WindAdError notReady(String placementId) {
        return new WindAdError(ERROR_NOT_READY, "no activity or no loaded ad for " + placementId);
    }
}
