/*
 * Loads a Kuaishou splash ad into the KSATSplashAdapter's container view. When an ad arrives, it
 * gets the SDK's fragment, bound to a KsSplashInteractionListener that points back to this
 * listener. It then replaces the container's content with that fragment through the activity's
 * support fragment manager, and only afterwards reports success. A null ad, a null fragment, a
 * missing container or any throwable during the transaction becomes a load error.
 */
package com.anythink.network.ks;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

class KsSplashAdListener implements KsLoadManager.SplashScreenAdListener {

    /**
     * Must be a FragmentActivity when a fragment is shown; otherwise the cast throws, and the
     * failure is reported as a load error with the exception message.
     */
    Context context;
    KSATSplashAdapter adapter;

    KsSplashAdListener(KSATSplashAdapter adapter, Context context) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError(String.valueOf(code), msg);
        }
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
        if (ksSplashScreenAd != null) {
            KsSplashInteractionListener interactionListener = new KsSplashInteractionListener(this);
            Fragment fragment = ksSplashScreenAd.getFragment(interactionListener);
            if (fragment != null && adapter.mContainerView != null) {
                try {
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity has saved its state, where a plain commit would throw.
                    transaction.replace(adapter.mContainerView.getId(), fragment).commitAllowingStateLoss();

                    if (adapter.mLoadListener != null) {
                        adapter.mLoadListener.onAdLoaded();
                    }
                } catch (Throwable e) {
                    if (adapter.mLoadListener != null) {
                        adapter.mLoadListener.onAdLoadError("", e.getMessage());
                    }
                }
            } else {
                if (adapter.mLoadListener != null) {
                    adapter.mLoadListener.onAdLoadError("", "kuaishou splash no fill.");
                }
            }

        } else {
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdLoadError("", "kuaishou splash no fill.");
            }
        }

    }
}
