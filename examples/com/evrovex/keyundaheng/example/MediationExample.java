/*
 * Runs each ad adapter under Robolectric with a printing listener: three unit types of
 * KSATAdapter, then the ks interstitial, rewarded and splash adapters, then the sigmob rewarded
 * and interstitial adapters. Each adapter first goes through host, so all four of its listener
 * fields point at one proxy; then it loads and, for full-screen formats, shows. The main looper is
 * idled wherever the code posts work to it.
 */
package com.evrovex.keyundaheng.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.common.adapter.BaseAdAdapter;
import com.anythink.nativead.base.ad.BaseNativeAd;
import com.anythink.network.ks.KSATAdapter;
import com.anythink.network.ks.KSATInterstitialAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.ks.KSATSplashAdapter;
import com.anythink.network.sigmob.SigmobATInterstitialAdapter;
import com.anythink.network.sigmob.SigmobATRewardedVideoAdapter;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The mediation SDK's part: for each format it creates the adapter, hands it listeners that print
 * what they receive, loads and shows. Run:
 * mvn -q test -Dtest=MediationExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    @Test
    public void run() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Copied into a HashMap because Map.of is immutable and the loop below writes unit_type
        // into it.
        Map<String, Object> kuaishou = new HashMap<>(Map.of("app_id", "90010", "position_id", "4000001", "ad_num", "2", "video_autoplay", "1"));
        for (String unitType : new String[]{"native", "feed", "draw"}) {
            kuaishou.put("unit_type", unitType);
            // Each unit type gets a fresh adapter; KSATAdapter reads ad_num "2" as two ads per
            // request.
            host(new KSATAdapter(), "kuaishou " + unitType).loadAd(activity, kuaishou);
        }
        KSATInterstitialAdapter ksInterstitial = host(new KSATInterstitialAdapter(), "kuaishou interstitial");
        ksInterstitial.loadAd(activity, kuaishou);
        ksInterstitial.show(activity);
        KSATRewardedVideoAdapter ksRewarded = host(new KSATRewardedVideoAdapter(), "kuaishou rewarded");
        ksRewarded.loadAd(activity, kuaishou);
        ksRewarded.show(activity);

        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        KSATSplashAdapter splash = host(new KSATSplashAdapter(), "kuaishou splash");
        // Set before loadAd, because the splash load places the ad in mContainerView.
        splash.mContainerView = container;
        splash.loadAd(activity, kuaishou);
        // Drains posted main-thread work, including any pending fragment transaction, so
        // findFragmentById can see what the splash load added.
        shadowOf(getMainLooper()).idle();
        System.out.println("kuaishou splash: container shows " + activity.getSupportFragmentManager().findFragmentById(container.getId()));
        // Advances the looper clock by the splash's show time, running whatever was timed to fire
        // within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(KsSplashScreenAd.SHOW_MILLIS));

        Map<String, Object> sigmob = Map.of("app_id", "6877", "app_key", "ec9d361fa8c9cd42", "placement_id", "e9f0a1b2c3d", "user_id", "player1");
        SigmobATRewardedVideoAdapter sigmobRewarded = host(new SigmobATRewardedVideoAdapter(), "sigmob rewarded");
        sigmobRewarded.loadAd(activity, sigmob);
        if (sigmobRewarded.isAdReady()) {
            sigmobRewarded.show(activity);
        }
        SigmobATInterstitialAdapter sigmobInterstitial = host(new SigmobATInterstitialAdapter(), "sigmob interstitial");
        sigmobInterstitial.loadAd(activity, sigmob);
        // The interstitial's loadAd only posts its init to the main looper, so without this idle
        // nothing has loaded when isAdReady is asked; the rewarded adapter starts its init inside
        // loadAd and needs no idle.
        shadowOf(getMainLooper()).idle();
        if (sigmobInterstitial.isAdReady()) {
            sigmobInterstitial.show(activity);
        }
    }

    /** Hands the adapter one listener for all its events, which prints each with its arguments. */
    static <A extends BaseAdAdapter> A host(A adapter, String name) {
        // One proxy implements all four listener interfaces, so the same object fits every
        // listener field and each event prints with the adapter's name.
        Object listener = Proxy.newProxyInstance(BaseAdAdapter.class.getClassLoader(), new Class<?>[]{
                BaseAdAdapter.LoadListener.class, BaseAdAdapter.InterstitialEventListener.class,
                BaseAdAdapter.RewardedVideoEventListener.class, BaseAdAdapter.SplashEventListener.class}, (proxy, method, args) -> {
            StringBuilder line = new StringBuilder(name + ": " + method.getName());
            // A native load result arrives as a BaseNativeAd[] in the first argument; each ad's
            // media view is cast to TextView to print its text, so this only fits ads whose media
            // view is a TextView.
            if (args != null && args[0] instanceof BaseNativeAd[]) {
                for (BaseNativeAd ad : (BaseNativeAd[]) args[0]) {
                    line.append("\n    ").append(ad.getClass().getSimpleName()).append(" showing \"").append(((TextView) ad.getAdMediaView()).getText()).append('"');
                }
            } else if (args != null) {
                line.append(Arrays.toString(args));
            }
            System.out.println(line);
            // Returning null suits listener methods that return void.
            return null;
        });
        adapter.mLoadListener = (BaseAdAdapter.LoadListener) listener;
        adapter.mImpressionListener = (BaseAdAdapter.InterstitialEventListener) listener;
        adapter.mRewardImpressionListener = (BaseAdAdapter.RewardedVideoEventListener) listener;
        adapter.mSplashEventListener = (BaseAdAdapter.SplashEventListener) listener;
        return adapter;
    }
}
