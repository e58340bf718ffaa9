/*
 * Receives the Kuaishou SDK's draw-ad load result and reports it to the owning KSATAdapter's load
 * listener. On success, each returned KsDrawAd is wrapped in a KSATDrawAd built with the stored
 * context, and the whole batch is handed over as one array. An SDK error or an empty result
 * becomes a load error instead.
 */
package com.anythink.network.ks;

import android.content.Context;

import androidx.annotation.Nullable;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

class KsDrawAdListener implements KsLoadManager.DrawAdListener {
    Context context;
    KSATAdapter adapter;

    KsDrawAdListener(KSATAdapter adapter, Context context) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError(String.valueOf(code), msg);
        }
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAdList) {

        // A null list and a zero-length list both count as no fill, so onNativeAdsLoaded is never
        // called with an empty array.
        if (ksDrawAdList != null && ksDrawAdList.size() != 0) {

            List<BaseNativeAd> units = new ArrayList<>();
            for (KsDrawAd ksDrawAd : ksDrawAdList) {
                units.add(new KSATDrawAd(context, ksDrawAd));
            }
            if (adapter.mLoadListener != null) {
                BaseNativeAd[] nativeAds = units.toArray(new BaseNativeAd[units.size()]);
                adapter.mLoadListener.onNativeAdsLoaded(nativeAds);
            }

        } else {
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdLoadError("", "kuaishou no fill");
            }
        }

    }

}
