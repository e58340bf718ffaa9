package com.sigmob.windad;

import android.app.Activity;

import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Sigmob SDK's full-screen video: a load makes its placement ready, a show of a
 * ready placement plays through start, end and close.
 */
public class WindFullScreenVideoAd {
    private static final WindFullScreenVideoAd sInstance = new WindFullScreenVideoAd();
    private final Set<String> mReady = new HashSet<>();
    private WindFullScreenVideoAdListener mListener;

    public static WindFullScreenVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.mListener = listener;
    }

    public void loadAd(String placementId) {
        WindAdError error = WindAds.sharedAds().loadError(placementId);
        if (error != null) {
            mListener.onFullScreenVideoAdLoadError(error, placementId);
            return;
        }
        mReady.add(placementId);
        mListener.onFullScreenVideoAdLoadSuccess(placementId);
    }

    public boolean isReady(String placementId) {
        return mReady.contains(placementId);
    }

    /**
     * No click or preload callback is ever made here, whereas the Sigmob SDK reports a user's tap
     * through onFullScreenVideoAdClicked.
     */
    public void show(Activity activity, String placementId) {
        if (activity == null || !mReady.remove(placementId)) {
            mListener.onFullScreenVideoAdPlayError(WindAds.notReady(placementId), placementId);
            return;
        }
        mListener.onFullScreenVideoAdPlayStart(placementId);
        mListener.onFullScreenVideoAdPlayEnd(placementId);
        mListener.onFullScreenVideoAdClosed(placementId);
    }
}
