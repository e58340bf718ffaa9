package com.anythink.network.sigmob;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

/**
 * Full-screen version of the rewarded listener. It dispatches only to SigmobATInterstitialAdapter
 * found by key s, and ignores other types and unknown keys.
 */
class SigmobFullScreenVideoListener implements WindFullScreenVideoAdListener {

    SigmobATInitManager mManager;

    SigmobFullScreenVideoListener(SigmobATInitManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onFullScreenVideoAdClicked(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        // Each dispatch is wrapped so that a throw from the adapter cannot escape into the caller
        // of this listener.
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClicked(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdClosed(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdClosed(s);
            }
        } catch (Throwable e) {

        }
        // The entry is dropped only after the adapter has handled the close.
        mManager.removeAdapter(s);
    }

    @Override
    public void onFullScreenVideoAdLoadError(WindAdError windAdError, String s) {
        // Load results read mLoadingAdapterMap.
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadError(windAdError, s);
            }
        } catch (Throwable e) {

        }
        mManager.removeLoadingAdapter(s);
    }

    @Override
    public void onFullScreenVideoAdLoadSuccess(String s) {
        // A successful load leaves both map entries untouched.
        BaseAdAdapter adapter = mManager.mLoadingAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdLoadSuccess(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPlayEnd(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayEnd(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPlayError(WindAdError windAdError, String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayError(windAdError, s);
            }
        } catch (Throwable e) {

        }
        // A play error ends the ad, so the entry is removed just as on close.
        mManager.removeAdapter(s);
    }

    @Override
    public void onFullScreenVideoAdPlayStart(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPlayStart(s);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onFullScreenVideoAdPreLoadFail(String s) {
        // Preload outcomes read mAdapterMap, not the loading map.
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadFail(s);
            }
        } catch (Throwable e) {

        }

    }

    @Override
    public void onFullScreenVideoAdPreLoadSuccess(String s) {
        BaseAdAdapter adapter = mManager.mAdapterMap.get(s);
        try {
            if (adapter instanceof SigmobATInterstitialAdapter) {
                ((SigmobATInterstitialAdapter) adapter).onFullScreenVideoAdPreLoadSuccess(s);
            }
        } catch (Throwable e) {

        }

    }
}
