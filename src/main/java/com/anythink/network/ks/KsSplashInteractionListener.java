/*
 * Maps Kuaishou splash display callbacks onto the splash adapter's event listener, reaching the
 * adapter through the KsSplashAdListener that created this listener. Both a normal end and a skip
 * are reported as a dismiss, so the app receives the same close event either way. Show errors
 * produce no event.
 */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsSplashScreenAd;

class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    KsSplashAdListener splashAdListener;

    KsSplashInteractionListener(KsSplashAdListener ksSplashAdListener) {
        this.splashAdListener = ksSplashAdListener;
    }

    @Override
    public void onAdClicked() {
        // The event listener is read at each callback rather than cached, so one set after loading
        // is still reached.
        if (splashAdListener.adapter.mSplashEventListener != null) {
            splashAdListener.adapter.mSplashEventListener.onSplashAdClicked();
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
    }

    @Override
    public void onAdShowStart() {
        if (splashAdListener.adapter.mSplashEventListener != null) {
            splashAdListener.adapter.mSplashEventListener.onSplashAdShow();
        }
    }

    @Override
    public void onAdShowEnd() {
        if (splashAdListener.adapter.mSplashEventListener != null) {
            splashAdListener.adapter.mSplashEventListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onSkippedAd() {
        if (splashAdListener.adapter.mSplashEventListener != null) {
            splashAdListener.adapter.mSplashEventListener.onSplashAdDismiss();
        }

    }
}
