/*
 * Relays events from a shown Kuaishou rewarded video to the adapter's reward impression listener,
 * skipping each one when that listener is null. On page dismiss it also drops the ad object
 * registered in KSATInitManager under the adapter's request id. That removal pairs with the put
 * done after a successful load.
 */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsRewardVideoAd;

class KsRewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    KSATRewardedVideoAdapter adapter;

    KsRewardVideoInteractionListener(KSATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        if (adapter.mRewardImpressionListener != null) {
            adapter.mRewardImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    @Override
    public void onPageDismiss() {
        if (adapter.mRewardImpressionListener != null) {
            adapter.mRewardImpressionListener.onRewardedVideoAdClosed();
        }

        try {
            KSATInitManager.getInstance().removeAdObject(adapter.getTrackingInfo().getRequestId());
        } catch (Exception e) {
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (adapter.mRewardImpressionListener != null) {
            adapter.mRewardImpressionListener.onRewardedVideoAdPlayEnd();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (adapter.mRewardImpressionListener != null) {
            // Only the SDK's error code is forwarded, converted to a string; the extra value is
            // dropped and the message is left empty.
            adapter.mRewardImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(code), "");
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (adapter.mRewardImpressionListener != null) {
            adapter.mRewardImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public void onRewardVerify() {
        // The reward is granted only from the SDK's verify callback, separately from the play-end
        // event.
        if (adapter.mRewardImpressionListener != null) {
            adapter.mRewardImpressionListener.onReward();
        }
    }
}
