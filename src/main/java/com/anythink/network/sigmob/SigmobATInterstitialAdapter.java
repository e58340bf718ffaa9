package com.anythink.network.sigmob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindFullScreenVideoAd;

import java.util.Map;

/**
 * Sigmob full-screen video served as an interstitial. Init and load run on the main thread; the
 * SDK's callbacks for its placement are relayed to the host's load and interstitial listeners.
 */
public class SigmobATInterstitialAdapter extends BaseAdAdapter {
    String mPlacementId;

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        mPlacementId = (String) serverExtra.get("placement_id");
        new Handler(Looper.getMainLooper()).post(new SigmobInitRunnable(this, context, serverExtra));
    }

    public boolean isAdReady() {
        return WindFullScreenVideoAd.sharedInstance().isReady(mPlacementId);
    }

    /**
     * A successful load leaves this adapter in the loading map; the show moves it to the shown map.
     */
    public void show(Activity activity) {
        SigmobATInitManager manager = SigmobATInitManager.getInstance();
        manager.mLoadingAdapterMap.remove(mPlacementId, this);
        manager.mAdapterMap.put(mPlacementId, this);
        WindFullScreenVideoAd.sharedInstance().show(activity, mPlacementId);
    }

    void onFullScreenVideoAdLoadSuccess(String placementId) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded();
        }
    }

    void onFullScreenVideoAdLoadError(WindAdError error, String placementId) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(String.valueOf(error.getErrorCode()), error.getMessage());
        }
    }

    /**
     * Playback start is also the show, as for the Kuaishou interstitial.
     */
    void onFullScreenVideoAdPlayStart(String placementId) {
        if (mImpressionListener != null) {
            mImpressionListener.onInterstitialAdShow();
            mImpressionListener.onInterstitialAdVideoStart();
        }
    }

    void onFullScreenVideoAdPlayEnd(String placementId) {
        if (mImpressionListener != null) {
            mImpressionListener.onInterstitialAdVideoEnd();
        }
    }

    void onFullScreenVideoAdPlayError(WindAdError error, String placementId) {
        if (mImpressionListener != null) {
            mImpressionListener.onInterstitialAdVideoError(String.valueOf(error.getErrorCode()), error.getMessage());
        }
    }

    void onFullScreenVideoAdClicked(String placementId) {
        if (mImpressionListener != null) {
            mImpressionListener.onInterstitialAdClicked();
        }
    }

    void onFullScreenVideoAdClosed(String placementId) {
        if (mImpressionListener != null) {
            mImpressionListener.onInterstitialAdClose();
        }
    }

    /**
     * Preload results have nothing to tell the host.
     */
    void onFullScreenVideoAdPreLoadSuccess(String placementId) {
    }

    void onFullScreenVideoAdPreLoadFail(String placementId) {
    }
}
