/*
 * A SigmobInitListener that, when SDK init finishes, takes the adapter carried by its runnable and
 * starts loading that adapter's placement.
 */
package com.anythink.network.sigmob;

import com.sigmob.windad.WindFullScreenVideoAd;

/**
 * Starts the interstitial load once SDK init has finished.
 */
class SigmobInterstitialInitCallback implements SigmobATInitManager.SigmobInitListener {
    SigmobInitRunnable mRunnable;

    SigmobInterstitialInitCallback(SigmobInitRunnable runnable) {
        this.mRunnable = runnable;
    }

    @Override
    public void onFinish() {
        SigmobATInterstitialAdapter adapter = mRunnable.adapter;
        // The map entry is made before loadAd, so the adapter is already listed when the load
        // begins.
        SigmobATInitManager.getInstance().mLoadingAdapterMap.put(adapter.mPlacementId, adapter);
        WindFullScreenVideoAd.sharedInstance().loadAd(adapter.mPlacementId);
    }
}
