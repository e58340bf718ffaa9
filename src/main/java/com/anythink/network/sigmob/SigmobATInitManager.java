package com.anythink.network.sigmob;

import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindFullScreenVideoAd;
import com.sigmob.windad.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the Sigmob SDK once and routes its callbacks, which name only a placement id, to the
 * adapter loading (mLoadingAdapterMap) or showing (mAdapterMap) that placement.
 */
public class SigmobATInitManager {
    private static SigmobATInitManager sInstance;

    private boolean mStarted;
    final Map<String, BaseAdAdapter> mAdapterMap = new ConcurrentHashMap<>();
    final Map<String, BaseAdAdapter> mLoadingAdapterMap = new ConcurrentHashMap<>();

    interface SigmobInitListener {
        void onFinish();
    }

    public static synchronized SigmobATInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new SigmobATInitManager();
        }
        return sInstance;
    }

    /**
     * Starts the SDK with the app id and key from the host's extras and registers the listeners.
     * A failed start throws, and is tried again on the next load.
     */
    public synchronized void initSDK(Context context, Map serverExtra, SigmobInitListener listener) {
        if (!mStarted) {
            WindAds.sharedAds().start(context.getApplicationContext(), (String) serverExtra.get("app_id"), (String) serverExtra.get("app_key"));
            WindRewardedVideoAd.sharedInstance().setWindRewardedVideoAdListener(new SigmobRewardedVideoListener(this));
            WindFullScreenVideoAd.sharedInstance().setWindFullScreenVideoAdListener(new SigmobFullScreenVideoListener(this));
            mStarted = true;
        }
        listener.onFinish();
    }

    void removeAdapter(String placementId) {
        mAdapterMap.remove(placementId);
    }

    void removeLoadingAdapter(String placementId) {
        mLoadingAdapterMap.remove(placementId);
    }

    void loadRewardedVideo(String placementId, WindRewardAdRequest request, SigmobATRewardedVideoAdapter adapter) {
        mLoadingAdapterMap.put(placementId, adapter);
        WindRewardedVideoAd.sharedInstance().loadAd(request);
    }
}
