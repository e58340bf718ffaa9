/*
 * Wraps one loaded KsFeedAd as a host native ad; its media view is the feed view, built with the
 * context kept from the load and the autoplay flag it was given.
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsFeedAd;

public class KSATFeedAd extends BaseNativeAd {
    Context mContext;
    KsFeedAd mKsFeedAd;
    boolean mAutoPlay;

    KSATFeedAd(Context context, KsFeedAd ksFeedAd, boolean autoPlay) {
        this.mContext = context;
        this.mKsFeedAd = ksFeedAd;
        this.mAutoPlay = autoPlay;
    }

    @Override
    public View getAdMediaView() {
        return mKsFeedAd.getFeedView(mContext, mAutoPlay);
    }
}
