package com.anythink.network.sigmob;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

/**
 * One listener serves all keys. Each callback finds the adapter by key s in the manager's maps and
 * dispatches by type. Interstitial adapters under the same key also get these events.
 */
class SigmobRewardedVideoListener implements WindRewardedVideoAdListener {

    SigmobATInitManager mManager;

    SigmobRewardedVideoListener(SigmobATInitManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onVideoAdClicked(String s) {
        // Shown-ad events read mAdapterMap, while load results read mLoadingAdapterMap. An unknown
        // key gives null, which fails both instanceof checks, so the event is dropped.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        // Each dispatch has its own try, so a throw in one does not stop the other or the cleanup
        // after it.
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdClicked(s);
            }
        } catch (Throwable e) {

        }

        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClicked(s);
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdClosed(windRewardInfo, s);
            }
        } catch (Throwable e) {

        }

        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClosed(s);
            }
        } catch (Throwable e) {

        }

        // The entry is removed only after the adapter has handled the close.
        mManager.removeAdapter(s);
    }

    @Override
    public void onVideoAdLoadError(WindAdError error, String s) {
        // Load results come from the loading map, not the shown-ad map.
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdLoadError(error, s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadError(error, s);
            }
        } catch (Throwable e) {

        }

        // The loading entry is cleared after either load outcome, so a later load for the same key
        // starts fresh.
        mManager.removeLoadingAdapter(s);
    }

    @Override
    public void onVideoAdLoadSuccess(String s) {
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdLoadSuccess(s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadSuccess(s);
            }
        } catch (Throwable e) {

        }

        mManager.removeLoadingAdapter(s);
    }

    @Override
    public void onVideoAdPlayEnd(String s) {
        // Play start and end leave the entry in place; it stays until close or a play error.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayEnd(s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayEnd(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError error, String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayError(error, s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayError(error, s);
            }
        } catch (Throwable e) {

        }
        // A play error ends the ad, so its entry is removed just as on close.
        mManager.removeAdapter(s);
    }

    @Override
    public void onVideoAdPlayStart(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPlayStart(s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayStart(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPreLoadFail(String s) {
        // Preload callbacks read mAdapterMap, unlike load results.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPreLoadFail(s);
            }
        } catch (Throwable e) {

        }
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadFail(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String s) {
        // There is no interstitial branch for preload success here.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATRewardedVideoAdapter) {
                ((SigmobATRewardedVideoAdapter) adapter).onVideoAdPreLoadSuccess(s);
            }
        } catch (Throwable e) {

        }
    }
}
