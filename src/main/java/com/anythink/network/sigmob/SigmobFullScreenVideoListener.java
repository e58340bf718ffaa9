/*
 * Relays Sigmob full-screen video callbacks, which identify an ad only by placement id, to the
 * matching SigmobATInterstitialAdapter held by SigmobATInitManager. Load outcomes are looked up in
 * mLoadingAdapterMap, while play, click, close and preload events use mAdapterMap, so an adapter
 * receives an event only if it is in the matching map. Each dispatch sits in a try block, so an
 * exception from the adapter still lets the map removal that follows run.
 */
package com.anythink.network.sigmob;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

/**
 * Full-screen version of the rewarded listener. It dispatches only to SigmobATInterstitialAdapter
 * found by placement id, and ignores other types and unknown keys.
 */
class SigmobFullScreenVideoListener implements WindFullScreenVideoAdListener {

    /**
     * Owns both adapter maps; this listener only reads and removes entries, never adds them.
     */
    SigmobATInitManager mManager;

    SigmobFullScreenVideoListener(SigmobATInitManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onFullScreenVideoAdClicked(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClicked(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdClosed(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClosed(placementId);
            }
        } catch (Throwable e) {

        }
        // Removed after the adapter has handled the close, so later events for this placement id
        // find no adapter.
        mManager.removeAdapter(placementId);
    }

    @Override
    public void onFullScreenVideoAdLoadError(WindAdError windAdError, String placementId) {
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadError(windAdError, placementId);
            }
        } catch (Throwable e) {

        }
        // Removed after dispatch, so the failed adapter receives no further load callbacks for
        // this placement id.
        mManager.removeLoadingAdapter(placementId);
    }

    @Override
    public void onFullScreenVideoAdLoadSuccess(String placementId) {
        // Unlike the error path, a successful load leaves its entry in mLoadingAdapterMap.
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadSuccess(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPlayEnd(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayEnd(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPlayError(WindAdError windAdError, String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayError(windAdError, placementId);
            }
        } catch (Throwable e) {

        }
        // A play error ends the shown ad the same way a close does, so its entry is removed too.
        mManager.removeAdapter(placementId);
    }

    @Override
    public void onFullScreenVideoAdPlayStart(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayStart(placementId);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPreLoadFail(String placementId) {
        // Preload results are looked up in mAdapterMap, not the loading map, so they reach only an
        // adapter already present there.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadFail(placementId);
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void onFullScreenVideoAdPreLoadSuccess(String placementId) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(placementId);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadSuccess(placementId);
            }
        } catch (Throwable e) {

        }

    }
}
