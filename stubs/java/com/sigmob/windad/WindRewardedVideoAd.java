package com.sigmob.windad;

import android.app.Activity;

import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Sigmob SDK's rewarded video: a load makes its placement ready, a show of a ready
 * placement plays through start, end and close with a complete reward.
 */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd sInstance = new WindRewardedVideoAd();
    private final Set<String> mReady = new HashSet<>();
    private WindRewardedVideoAdListener mListener;

    public static WindRewardedVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.mListener = listener;
    }

    public void loadAd(WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        WindAdError error = WindAds.sharedAds().loadError(placementId);
        if (error != null) {
            mListener.onVideoAdLoadError(error, placementId);
            return;
        }
        mReady.add(placementId);
        mListener.onVideoAdLoadSuccess(placementId);
    }

    public boolean isReady(String placementId) {
        return mReady.contains(placementId);
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        if (activity == null || !mReady.remove(placementId)) {
            mListener.onVideoAdPlayError(WindAds.notReady(placementId), placementId);
            return;
        }
        mListener.onVideoAdPlayStart(placementId);
        mListener.onVideoAdPlayEnd(placementId);
        // The reward is always complete here, whereas the Sigmob SDK sets it from how much of the
        // video the user actually watched.
        mListener.onVideoAdClosed(new WindRewardInfo(true), placementId);
    }
}
