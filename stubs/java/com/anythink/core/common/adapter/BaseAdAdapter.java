/*
 * Imitates the mediation SDK's adapter base: the host fills the public listener fields and
 * container and calls loadAd, and each adapter instance gets a random UUID as its request id.
 */
package com.anythink.core.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.nativead.base.ad.BaseNativeAd;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the mediation SDK's adapter base: the host sets its listeners (and a splash's
 * container), calls loadAd with the network's settings, then shows the formats that show.
 */
public abstract class BaseAdAdapter {
    public LoadListener mLoadListener;
    public InterstitialEventListener mImpressionListener;
    public RewardedVideoEventListener mRewardImpressionListener;
    public SplashEventListener mSplashEventListener;
    public ViewGroup mContainerView;

    private final TrackingInfo mTrackingInfo = new TrackingInfo();

    public TrackingInfo getTrackingInfo() {
        return mTrackingInfo;
    }

    public abstract void loadAd(Context context, Map<String, Object> serverExtra);

    /** One adapter serves one request. */
    public static class TrackingInfo {
        private final String mRequestId = UUID.randomUUID().toString();

        public String getRequestId() {
            return mRequestId;
        }
    }

    public interface LoadListener {
        void onAdLoaded();

        void onAdLoadError(String code, String msg);

        void onNativeAdsLoaded(BaseNativeAd... ads);
    }

    public interface InterstitialEventListener {
        void onInterstitialAdShow();

        void onInterstitialAdVideoStart();

        void onInterstitialAdVideoEnd();

        void onInterstitialAdVideoError(String code, String msg);

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }

    public interface RewardedVideoEventListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onRewardedVideoAdPlayFailed(String code, String msg);

        void onRewardedVideoAdPlayClicked();

        void onReward();

        void onRewardedVideoAdClosed();
    }

    public interface SplashEventListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }
}
