/*
 * Loads one rewarded video for the position_id in the host's extras, after starting the SDK
 * through KSATInitManager, and shows it with an interaction listener bound to this adapter
 * attached first.
 */
package com.anythink.network.ks;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

public class KSATRewardedVideoAdapter extends BaseAdAdapter {
    KsRewardVideoAd mKsRewardVideoAd;

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        KSATInitManager.getInstance().initSDK(context, serverExtra);
        // Rewarded and full-screen loads always request a single ad, whatever ad_num says.
        KsScene scene = new KsScene((String) serverExtra.get("position_id"), 1);
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardVideoAdListener(this));
    }

    public void show(Activity activity) {
        mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoInteractionListener(this));
        mKsRewardVideoAd.showRewardVideoAd(activity);
    }
}
