package com.anythink.network.ks;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the Kuaishou SDK once for all adapters, and holds each loaded full-screen ad under its
 * request id until the ad is dismissed.
 */
public class KSATInitManager {
    private static KSATInitManager sInstance;

    private boolean mInited;
    final Map<String, Object> mAdObjects = new ConcurrentHashMap<>();

    public static synchronized KSATInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new KSATInitManager();
        }
        return sInstance;
    }

    /**
     * Reads the app id from the host's extras. A failed init is tried again on the next load; until
     * then the SDK fails each load with its own error.
     */
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra) {
        if (!mInited) {
            mInited = KsAdSDK.init(context.getApplicationContext(), (String) serverExtra.get("app_id"));
        }
    }

    public void putAdObject(String requestId, Object adObject) {
        mAdObjects.put(requestId, adObject);
    }

    public void removeAdObject(String requestId) {
        mAdObjects.remove(requestId);
    }
}
