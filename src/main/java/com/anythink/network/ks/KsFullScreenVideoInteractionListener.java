/*
 * Forwards click, close and playback events of a shown Kuaishou full-screen video to the
 * interstitial adapter's impression listener, skipping each when that listener is null. Closing
 * the page also removes the ad object that the load listener registered in KSATInitManager under
 * the same request id.
 */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsFullScreenVideoAd;

class KsFullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    KSATInterstitialAdapter adapter;

    KsFullScreenVideoInteractionListener(KSATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onPageDismiss() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdClose();
        }

        try {
            // The key must be the same request id used in putAdObject. An exception here is
            // swallowed, so the close event already delivered is unaffected.
            KSATInitManager.getInstance().removeAdObject(adapter.getTrackingInfo().getRequestId());
        } catch (Exception e) {
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdVideoEnd();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdVideoError(String.valueOf(code), "");
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Video start doubles as the impression, so show is reported first and video start right
        // after it.
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onInterstitialAdShow();
            adapter.mImpressionListener.onInterstitialAdVideoStart();
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}
