/*
 * Loads through the shared SigmobATInitManager and forwards each SDK event to the matching host
 * listener, dropping the event when that listener is null. Error codes from WindAdError are passed
 * on as decimal strings.
 */
package com.anythink.network.sigmob;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import java.util.Map;

/**
 * Sigmob rewarded video. SigmobRewardedVideoListener hands it the SDK's callbacks for its
 * placement, which it relays to the host's load and reward listeners.
 */
public class SigmobATRewardedVideoAdapter extends BaseAdAdapter {
    String mPlacementId;
    String mUserId;
    WindRewardAdRequest mWindRewardAdRequest;

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        // Both ids are stored before initSDK because initSDK calls its listener's onFinish before
        // returning. Whatever that callback does therefore runs within this call and may already
        // read them.
        mPlacementId = (String) serverExtra.get("placement_id");
        mUserId = (String) serverExtra.get("user_id");
        SigmobATInitManager.getInstance().initSDK(context, serverExtra, new SigmobRewardedVideoInitCallback(new SigmobRewardLoadHolder(this)));
    }

    /**
     * Readiness is asked of the SDK's shared instance by placement id alone, so it reflects any
     * load for that placement, not only this adapter's.
     */
    public boolean isAdReady() {
        return WindRewardedVideoAd.sharedInstance().isReady(mPlacementId);
    }

    public void show(Activity activity) {
        // Callbacks are routed by placement id, so this adapter is put in the shown map before the
        // SDK's show; a later adapter showing the same placement replaces it there.
        SigmobATInitManager.getInstance().mAdapterMap.put(mPlacementId, this);
        WindRewardedVideoAd.sharedInstance().show(activity, mWindRewardAdRequest);
    }

    void onVideoAdLoadSuccess(String placementId) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded();
        }
    }

    void onVideoAdLoadError(WindAdError error, String placementId) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(String.valueOf(error.getErrorCode()), error.getMessage());
        }
    }

    void onVideoAdPlayStart(String placementId) {
        if (mRewardImpressionListener != null) {
            mRewardImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    void onVideoAdPlayEnd(String placementId) {
        if (mRewardImpressionListener != null) {
            mRewardImpressionListener.onRewardedVideoAdPlayEnd();
        }
    }

    void onVideoAdPlayError(WindAdError error, String placementId) {
        if (mRewardImpressionListener != null) {
            mRewardImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(error.getErrorCode()), error.getMessage());
        }
    }

    void onVideoAdClicked(String placementId) {
        if (mRewardImpressionListener != null) {
            mRewardImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    /**
     * The reward comes with the close, and only when the reward info says the video was watched.
     */
    void onVideoAdClosed(WindRewardInfo rewardInfo, String placementId) {
        if (mRewardImpressionListener != null) {
            // onReward runs before onRewardedVideoAdClosed, so the host learns of the reward
            // first; a null reward info or an unfinished video yields the close alone.
            if (rewardInfo != null && rewardInfo.isComplete()) {
                mRewardImpressionListener.onReward();
            }
            mRewardImpressionListener.onRewardedVideoAdClosed();
        }
    }

    /**
     * Preload results have nothing to tell the host.
     */
    void onVideoAdPreLoadSuccess(String placementId) {
    }

    void onVideoAdPreLoadFail(String placementId) {
    }
}
