/*
 * Runs Sigmob SDK initialization for a SigmobATInterstitialAdapter. It passes the stored context
 * and extra map to SigmobATInitManager, along with a SigmobInterstitialInitCallback that receives
 * this runnable. Any throwable from the init call is reported as a load error.
 */
package com.anythink.network.sigmob;

import android.content.Context;

import java.util.Map;

class SigmobInitRunnable implements Runnable {

    Map mExtraMap;
    Context mContext;
    SigmobATInterstitialAdapter adapter;

    SigmobInitRunnable(SigmobATInterstitialAdapter adapter, Context context, Map extraMap) {
        this.mExtraMap = extraMap;
        this.mContext = context;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            SigmobATInitManager.getInstance().initSDK(mContext, mExtraMap, new SigmobInterstitialInitCallback(this));
        } catch (Throwable e) {
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdLoadError("", e.getMessage());
            }
        }
    }
}
