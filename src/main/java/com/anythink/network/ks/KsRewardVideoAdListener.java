/*
 * Receives the Kuaishou rewarded-video load result for a KSATRewardedVideoAdapter and keeps the
 * first ad on the adapter. It reports either success or no fill, and registers the kept ad with
 * KSATInitManager under the request id.
 */
package com.anythink.network.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

class KsRewardVideoAdListener implements KsLoadManager.RewardVideoAdListener {
    KSATRewardedVideoAdapter adapter;

    KsRewardVideoAdListener(KSATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        // adapter.mLoadListener is called here without a null check, so it must be set before a
        // load starts.
        adapter.mLoadListener.onAdLoadError(String.valueOf(code), msg);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        if (adList != null && adList.size() > 0) {
            adapter.mKsRewardVideoAd = adList.get(0);
            adapter.mLoadListener.onAdLoaded();
        } else {
            adapter.mLoadListener.onAdLoadError("", "kuaishou no fill");
            return;
        }

        try {
            KSATInitManager.getInstance().putAdObject(adapter.getTrackingInfo().getRequestId(), adapter.mKsRewardVideoAd);
        } catch (Exception e) {
        }
    }
}
