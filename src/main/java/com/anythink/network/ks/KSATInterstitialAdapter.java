/*
 * Loads one full-screen video through the KsAdSDK load manager after making sure the SDK is
 * started, and shows it on request with an interaction listener bound to this adapter.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

/**
 * Kuaishou full-screen video served as an interstitial.
 */
public class KSATInterstitialAdapter extends BaseAdAdapter {
    KsFullScreenVideoAd mKsFullScreenVideoAd;

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        KSATInitManager.getInstance().initSDK(context, serverExtra);
        KsScene scene = new KsScene((String) serverExtra.get("position_id"), 1);
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsFullScreenVideoAdListener(this));
    }

    public void show(Activity activity) {
        // The interaction listener is attached just before each show, so the show's events go to a
        // listener bound to this adapter.
        mKsFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoInteractionListener(this));
        mKsFullScreenVideoAd.showFullScreenVideoAd(activity);
    }
}
