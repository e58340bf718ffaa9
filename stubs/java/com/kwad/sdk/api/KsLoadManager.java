package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * Stand-in for the Kuaishou SDK's load manager. A load of a numeric position id fills the number
 * of ads its scene asks for; any other id, or a load before KsAdSDK.init, ends in onError.
 */
public class KsLoadManager {
    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_UNKNOWN_POSITION = 40003;

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /**
     * Every load here answers synchronously, before the call returns, with ads made on the spot,
     * whereas the Kuaishou SDK requests ads from its servers and calls the listener later, so code
     * that relies on the callback having run first can break against it.
     */
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onNativeAdLoad(fill(scene, n -> new KsNativeAd("native ad " + n + " of " + scene.mPosId)));
        }
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onFeedAdLoad(fill(scene, n -> new KsFeedAd("feed ad " + n + " of " + scene.mPosId)));
        }
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onDrawAdLoad(fill(scene, n -> new KsDrawAd("draw ad " + n + " of " + scene.mPosId)));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onFullScreenVideoAdLoad(fill(scene, n -> new KsFullScreenVideoAd()));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onRewardVideoAdLoad(fill(scene, n -> new KsRewardVideoAd()));
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (accepts(scene, listener)) {
            listener.onSplashScreenAdLoad(new KsSplashScreenAd("splash ad of " + scene.mPosId));
        }
    }

    private static boolean accepts(KsScene scene, ErrorListener listener) {
        if (KsAdSDK.sAppId == null) {
            listener.onError(ERROR_NOT_INIT, "kuaishou sdk not initialised");
            return false;
        }
        if (scene.mPosId == null || !scene.mPosId.matches("\\d+")) {
            listener.onError(ERROR_UNKNOWN_POSITION, "unknown position id: " + scene.mPosId);
            return false;
        }
        return true;
    }

    private static <T> List<T> fill(KsScene scene, IntFunction<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int n = 1; n <= scene.mAdNum; n++) {
            ads.add(ad.apply(n));
        }
        return ads;
    }
}
