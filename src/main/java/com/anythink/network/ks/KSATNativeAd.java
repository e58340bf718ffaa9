/*
 * Wraps one loaded KsNativeAd as a host native ad; its media view is the ad's video view, built
 * with the context kept from the load and the autoplay flag it was given.
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsNativeAd;

public class KSATNativeAd extends BaseNativeAd {
    Context mContext;
    KsNativeAd mKsNativeAd;
    boolean mAutoPlay;

    KSATNativeAd(Context context, KsNativeAd ksNativeAd, boolean autoPlay) {
        this.mContext = context;
        this.mKsNativeAd = ksNativeAd;
        this.mAutoPlay = autoPlay;
    }

    @Override
    public View getAdMediaView() {
        return mKsNativeAd.getVideoView(mContext, mAutoPlay);
    }
}
