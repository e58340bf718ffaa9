/*
 * Handles the Kuaishou full-screen video load result for a KSATInterstitialAdapter. From a
 * non-empty result it keeps only the first ad on the adapter and notifies the load listener. It
 * then registers that ad with KSATInitManager, keyed by the adapter's request id.
 */
package com.anythink.network.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

class KsFullScreenVideoAdListener implements KsLoadManager.FullScreenVideoAdListener {
    KSATInterstitialAdapter adapter;

    KsFullScreenVideoAdListener(KSATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError(String.valueOf(code), msg);
        }

    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        if (adList != null && adList.size() > 0) {
            adapter.mKsFullScreenVideoAd = adList.get(0);
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdLoaded();
            }
        } else {
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdLoadError("", "kuaishou no fill");
            }
            return;
        }

        // Registration runs after onAdLoaded has already been sent, and any exception it throws is
        // swallowed, so it cannot turn a reported success into a failure.
        try {
            KSATInitManager.getInstance().putAdObject(adapter.getTrackingInfo().getRequestId(), adapter.mKsFullScreenVideoAd);
        } catch (Exception e) {
        }
    }
}
