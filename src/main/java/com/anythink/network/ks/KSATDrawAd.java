/*
 * Wraps one loaded KsDrawAd as a host native ad; its media view is the ad's draw view, built with
 * the context kept from the load.
 */
package com.anythink.network.ks;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.kwad.sdk.api.KsDrawAd;

public class KSATDrawAd extends BaseNativeAd {
    Context mContext;
    KsDrawAd mKsDrawAd;

    KSATDrawAd(Context context, KsDrawAd ksDrawAd) {
        this.mContext = context;
        this.mKsDrawAd = ksDrawAd;
    }

    @Override
    public View getAdMediaView() {
        return mKsDrawAd.getDrawView(mContext);
    }
}
