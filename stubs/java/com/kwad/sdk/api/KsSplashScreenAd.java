package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for a Kuaishou splash ad: its fragment shows the ad when its view is up, reports a tap
 * as a click, and ends the show after SHOW_MILLIS.
 */
public class KsSplashScreenAd {
    public static final long SHOW_MILLIS = 3000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();
    }

    private final String mName;

    KsSplashScreenAd(String name) {
        this.mName = name;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.mName = mName;
        fragment.mListener = listener;
        return fragment;
    }

    public static class SplashFragment extends Fragment {
        String mName;
        SplashScreenAdInteractionListener mListener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(mName);
            view.setOnClickListener(v -> mListener.onAdClicked());
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            mListener.onAdShowStart();
            // The show always ends after SHOW_MILLIS, and onSkippedAd and onAdShowError are never
            // called, unlike Kuaishou's splash, whose skip button reports through onSkippedAd.
            view.postDelayed(mListener::onAdShowEnd, SHOW_MILLIS);
        }
    }
}
