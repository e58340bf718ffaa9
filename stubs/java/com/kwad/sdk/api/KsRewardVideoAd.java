package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for a Kuaishou rewarded video ad: a show plays through start, end, reward verify and
 * dismiss; a show without an activity fails.
 */
public class KsRewardVideoAd {
    public static final int ERROR_NO_ACTIVITY = 40100;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private RewardAdInteractionListener mListener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (activity == null) {
            mListener.onVideoPlayError(ERROR_NO_ACTIVITY, 0);
            return;
        }
        mListener.onVideoPlayStart();
        mListener.onVideoPlayEnd();
        mListener.onRewardVerify();
        mListener.onPageDismiss();
    }
}
