package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for a Kuaishou full-screen video ad: a show plays through start, end and dismiss; a
 * show without an activity fails.
 */
public class KsFullScreenVideoAd {
    public static final int ERROR_NO_ACTIVITY = 40100;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (activity == null) {
            mListener.onVideoPlayError(ERROR_NO_ACTIVITY, 0);
            return;
        }
        mListener.onVideoPlayStart();
        mListener.onVideoPlayEnd();
        mListener.onPageDismiss();
    }
}
