package com.anythink.network.ks;

import android.content.Context;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

/**
 * Loads a Kuaishou splash ad; the load itself puts it into the host's mContainerView, so the
 * context must be the FragmentActivity that holds that container.
 */
public class KSATSplashAdapter extends BaseAdAdapter {

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        KSATInitManager.getInstance().initSDK(context, serverExtra);
        KsScene scene = new KsScene((String) serverExtra.get("position_id"), 1);
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsSplashAdListener(this, context));
    }
}
