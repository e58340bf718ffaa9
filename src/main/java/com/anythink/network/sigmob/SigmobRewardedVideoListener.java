/*
 * Routes Sigmob rewarded-video callbacks, keyed only by placement id, to adapters registered in
 * SigmobATInitManager. Load results come from mLoadingAdapterMap and every other event from
 * mAdapterMap. Except for preload success, each event is offered to both the rewarded and the
 * interstitial adapter type; for interstitials it is translated to the matching full-screen
 * method. Each type check has its own try block, so an exception in one dispatch neither blocks
 * the other nor skips the map removal that follows.
 */
package com.anythink.network.sigmob;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

/**
 * One listener serves all keys. Each callback finds the adapter by placement id in the manager's
 * maps and dispatches by type. Interstitial adapters under the same key also get these events.
 */
class SigmobRewardedVideoListener implements WindRewardedVideoAdListener {

    /**
     * Holds both adapter maps; this listener only reads and removes entries.
     */
    SigmobATInitManager mManager;

    SigmobRewardedVideoListener(SigmobATInitManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onVideoAdClicked(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdClicked(placementId);
            }
        } catch (Throwable e) {

        }

        // For an interstitial, the rewarded click is delivered as onFullScreenVideoAdClicked. The
        // separate try keeps this call independent of the one above.
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClicked(placementId);
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdClosed(windRewardInfo, placementId);
            }
        } catch (Throwable e) {

        }

        // Interstitial adapters get no WindRewardInfo; the full-screen close carries only the
        // placement id.
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClosed(placementId);
            }
        } catch (Throwable e) {

        }

        // The entry leaves mAdapterMap only after both dispatches, so later events for this id
        // find no adapter.
        mManager.removeAdapter(placementId);
    }

    @Override
    public void onVideoAdLoadError(WindAdError error, String placementId) {
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdLoadError(error, placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadError(error, placementId);
            }
        } catch (Throwable e) {

        }

        // Removal runs whether or not an adapter matched the type checks.
        mManager.removeLoadingAdapter(placementId);
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdLoadSuccess(placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadSuccess(placementId);
            }
        } catch (Throwable e) {

        }

        // Unlike the full-screen listener's success path, a successful rewarded load also removes
        // the loading entry, so both outcomes clear the loading map for this id.
        mManager.removeLoadingAdapter(placementId);
    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        // Play end leaves the entry in place; only a close or a play error removes it.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayEnd(placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayEnd(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError error, String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayError(error, placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayError(error, placementId);
            }
        } catch (Throwable e) {

        }
        // A play error is treated like a close and drops the entry after both dispatches.
        mManager.removeAdapter(placementId);
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayStart(placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayStart(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPreLoadFail(String placementId) {
        // Preload events read mAdapterMap, so an adapter that is still only in the loading map
        // receives nothing.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPreLoadFail(placementId);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadFail(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        // Preload success reaches only rewarded adapters; an interstitial under this id gets no
        // call from here.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPreLoadSuccess(placementId);
            }
        } catch (Throwable e) {

        }
    }
}
