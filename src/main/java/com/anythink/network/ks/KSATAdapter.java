/*
 * Starts the KsAdSDK through the shared KSATInitManager, then builds a scene from the host's
 * extras. It asks the load manager for native, feed or draw ads, each with a listener bound to
 * this adapter and the context.
 */
package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

/**
 * Loads Kuaishou native, feed or draw ads, as the host's extras choose ("unit_type"), and hands
 * them to the host wrapped as native ads.
 */
public class KSATAdapter extends BaseAdAdapter {

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        KSATInitManager.getInstance().initSDK(context, serverExtra);

        Object adNum = serverExtra.get("ad_num");
        // A missing ad_num requests one ad and "2" requests two; a value that is not an integer
        // makes parseInt throw NumberFormatException.
        KsScene scene = new KsScene((String) serverExtra.get("position_id"), adNum == null ? 1 : Integer.parseInt(adNum.toString()));
        boolean autoPlay = "1".equals(serverExtra.get("video_autoplay"));
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A missing unit_type becomes "null" through String.valueOf and, like any unknown type,
        // takes the native branch.
        switch (String.valueOf(serverExtra.get("unit_type"))) {
            case "feed":
                loadManager.loadFeedAd(scene, new KsFeedAdListener(this, context, autoPlay));
                break;
            case "draw":
                loadManager.loadDrawAd(scene, new KsDrawAdListener(this, context));
                break;
            default:
                loadManager.loadNativeAd(scene, new KsNativeAdListener(this, context, autoPlay));
        }
    }
}
