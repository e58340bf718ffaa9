/*
 * A single dynamic proxy stands in for all four listener interfaces of an adapter. Every callback
 * on any of them reaches invoke, which appends one entry to calls and returns null, so tests can
 * compare the complete ordered callback sequence.
 */
package com.anythink.network;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.anythink.nativead.base.ad.BaseNativeAd;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's listeners for tests: records each call as its name, followed by its arguments if it
 * has any; native ads are kept in nativeAds.
 */
public class RecordingHost implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    public BaseNativeAd[] nativeAds;

    public <A extends BaseAdAdapter> A attach(A adapter) {
        // One proxy implements every interface, so callbacks from load, interstitial, rewarded and
        // splash events all land in the same calls list in the order they happened.
        Object listener = Proxy.newProxyInstance(BaseAdAdapter.class.getClassLoader(), new Class<?>[]{
                BaseAdAdapter.LoadListener.class, BaseAdAdapter.InterstitialEventListener.class,
                BaseAdAdapter.RewardedVideoEventListener.class, BaseAdAdapter.SplashEventListener.class}, this);
        adapter.mLoadListener = (BaseAdAdapter.LoadListener) listener;
        adapter.mImpressionListener = (BaseAdAdapter.InterstitialEventListener) listener;
        adapter.mRewardImpressionListener = (BaseAdAdapter.RewardedVideoEventListener) listener;
        adapter.mSplashEventListener = (BaseAdAdapter.SplashEventListener) listener;
        return adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Only the first argument is checked. A native-ad array is stored and recorded as the bare
        // name, for example "onNativeAdsLoaded".
        if (args != null && args[0] instanceof BaseNativeAd[]) {
            nativeAds = (BaseNativeAd[]) args[0];
            calls.add(method.getName());
        } else {
            // For example, onAdLoadError("", "kuaishou no fill") is recorded as "onAdLoadError [,
            // kuaishou no fill]".
            calls.add(args == null ? method.getName() : method.getName() + " " + Arrays.toString(args));
        }
        // Returning null suits void listener methods; a method with a primitive return type would
        // get a NullPointerException when the proxy unboxes null.
        return null;
    }
}
