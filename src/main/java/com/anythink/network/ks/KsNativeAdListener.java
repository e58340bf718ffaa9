/*
 * Converts a Kuaishou native-ad load result into KSATNativeAd objects for the owning KSATAdapter.
 * Every returned KsNativeAd is wrapped with the stored context and autoplay flag, and the batch is
 * delivered as one array through the adapter's load listener. SDK errors keep their numeric code
 * as a string. A null or empty list is reported as no fill, with an empty code.
 */
package com.anythink.network.ks;

import android.content.Context;

import androidx.annotation.Nullable;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

class KsNativeAdListener implements KsLoadManager.NativeAdListener {

    Context mContext;
    boolean mAutoPlay;

    KSATAdapter adapter;

    KsNativeAdListener(KSATAdapter adapter, Context context, boolean autoPlay) {
        this.mContext = context;
        this.mAutoPlay = autoPlay;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError(String.valueOf(code), msg);
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {

        if (ksNativeAds != null && ksNativeAds.size() != 0) {
            List<BaseNativeAd> units = new ArrayList<>();
            for (KsNativeAd ksNativeAd : ksNativeAds) {
                units.add(new KSATNativeAd(mContext, ksNativeAd, mAutoPlay));
            }

            if (adapter.mLoadListener != null) {
                // The array is pre-sized, so toArray fills it directly; its length equals the
                // number of ads the SDK returned.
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
