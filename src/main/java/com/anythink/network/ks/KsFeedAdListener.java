/*
 * Turns a Kuaishou feed-ad load result into framework native ads for the owning KSATAdapter. Each
 * KsFeedAd is wrapped in a KSATFeedAd that also receives the context and the autoplay flag fixed
 * at construction. The whole batch is delivered through the adapter's load listener in a single
 * call. SDK errors and empty results are reported as load errors instead.
 */
package com.anythink.network.ks;

import android.content.Context;

import androidx.annotation.Nullable;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

class KsFeedAdListener implements KsLoadManager.FeedAdListener {

    Context mContext;
    /**
     * Copied into every wrapped ad from this listener's load, so all ads of one batch share the
     * same autoplay setting.
     */
    boolean mAutoPlay;

    KSATAdapter adapter;

    KsFeedAdListener(KSATAdapter adapter, Context context, boolean autoPlay) {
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
    public void onFeedAdLoad(@Nullable List<KsFeedAd> ksFeedAds) {
        if (ksFeedAds != null && ksFeedAds.size() != 0) {
            List<BaseNativeAd> units = new ArrayList<>();
            for (KsFeedAd ksFeedAd : ksFeedAds) {
                units.add(new KSATFeedAd(mContext, ksFeedAd, mAutoPlay));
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
