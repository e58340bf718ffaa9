/*
 * Robolectric tests of the Kuaishou adapters, each wired to a RecordingHost, checking the exact
 * order of host callbacks. They cover native, feed and draw loads, no-fill and error paths, and
 * interstitial and rewarded load, show and close. They also check the loaded ad's entry in
 * KSATInitManager.mAdObjects, when the reward fires, and the splash adapter's need for a
 * FragmentActivity and a container.
 */
package com.anythink.network.ks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.nativead.base.ad.BaseNativeAd;
import com.anythink.network.RecordingHost;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KSATAdaptersTest {
    private final RecordingHost host = new RecordingHost();
    /**
     * The map is copied from Map.of because that map is immutable and tests put and remove keys;
     * JUnit builds a new instance, and so a fresh map, for each test.
     */
    private final Map<String, Object> extras = new HashMap<>(Map.of("app_id", "90010", "position_id", "4000001"));
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the splash
        // fragment.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void nativeFeedAndDrawLoadsDeliverOneWrappedAdPerLoadedAd() {
        // With ad_num 2, each unit type yields two wrapped ads. With video_autoplay 1, native and
        // feed texts end in "(playing)" and draw texts do not.
        extras.put("ad_num", "2");
        extras.put("video_autoplay", "1");
        Map<String, Class<?>> wrappers = Map.of("native", KSATNativeAd.class, "feed", KSATFeedAd.class, "draw", KSATDrawAd.class);
        List<String> shown = new ArrayList<>();
        for (String unitType : List.of("native", "feed", "draw")) {
            extras.put("unit_type", unitType);
            // A new host for each unit type keeps that load's calls and nativeAds separate from
            // the others.
            RecordingHost unitHost = new RecordingHost();
            unitHost.attach(new KSATAdapter()).loadAd(activity, extras);
            // The whole batch arrives in a single onNativeAdsLoaded call, not one call per ad.
            assertEquals(List.of("onNativeAdsLoaded"), unitHost.calls);
            for (BaseNativeAd ad : unitHost.nativeAds) {
                assertSame(wrappers.get(unitType), ad.getClass());
                // The media view is a TextView whose text names the unit type, the ad's index and
                // the position id.
                shown.add(((TextView) ad.getAdMediaView()).getText().toString());
            }
        }
        assertEquals(List.of("native ad 1 of 4000001 (playing)", "native ad 2 of 4000001 (playing)",
                "feed ad 1 of 4000001 (playing)", "feed ad 2 of 4000001 (playing)",
                "draw ad 1 of 4000001", "draw ad 2 of 4000001"), shown);
    }

    @Test
    public void emptyOrNullAdListsAreNoFill() {
        KSATAdapter adapter = host.attach(new KSATAdapter());
        // The listeners are called directly with null and with empty lists. All adapters share one
        // host, so the eight errors add up in call order.
        new KsNativeAdListener(adapter, activity, false).onNativeAdLoad(null);
        new KsNativeAdListener(adapter, activity, false).onNativeAdLoad(List.of());
        new KsFeedAdListener(adapter, activity, false).onFeedAdLoad(null);
        new KsFeedAdListener(adapter, activity, false).onFeedAdLoad(List.of());
        new KsDrawAdListener(adapter, activity).onDrawAdLoad(null);
        new KsDrawAdListener(adapter, activity).onDrawAdLoad(List.of());
        new KsFullScreenVideoAdListener(host.attach(new KSATInterstitialAdapter())).onFullScreenVideoAdLoad(List.of());
        new KsRewardVideoAdListener(host.attach(new KSATRewardedVideoAdapter())).onRewardVideoAdLoad(null);
        // Null and empty lists alike produce the same error, with an empty code, eight times in
        // total.
        assertEquals(Collections.nCopies(8, "onAdLoadError [, kuaishou no fill]"), host.calls);
    }

    @Test
    public void unknownPositionIsALoadErrorWithTheSdksCode() {
        // The position id "banner" is rejected; the code 40003 and message come through unchanged
        // as the host error's code and message.
        extras.put("position_id", "banner");
        host.attach(new KSATAdapter()).loadAd(activity, extras);
        assertEquals(List.of("onAdLoadError [40003, unknown position id: banner]"), host.calls);
    }

    @Test
    public void interstitialLoadsShowsAndReleasesItsAdOnClose() {
        KSATInterstitialAdapter adapter = host.attach(new KSATInterstitialAdapter());
        adapter.loadAd(activity, extras);
        assertEquals(List.of("onAdLoaded"), host.calls);
        // The request id from the tracking info keys the KSATInitManager entry that holds the very
        // ad object the adapter loaded.
        String requestId = adapter.getTrackingInfo().getRequestId();
        assertSame(adapter.mKsFullScreenVideoAd, KSATInitManager.getInstance().mAdObjects.get(requestId));

        // show runs playback through to close with no looper idling, so the full sequence is
        // present right after the call.
        adapter.show(activity);
        assertEquals(List.of("onAdLoaded", "onInterstitialAdShow", "onInterstitialAdVideoStart",
                "onInterstitialAdVideoEnd", "onInterstitialAdClose"), host.calls);
        // Closing the ad removes its entry, so the manager no longer holds the ad.
        assertFalse(KSATInitManager.getInstance().mAdObjects.containsKey(requestId));
    }

    @Test
    public void rewardedLoadsShowsRewardsAndReleasesItsAdOnClose() {
        KSATRewardedVideoAdapter adapter = host.attach(new KSATRewardedVideoAdapter());
        adapter.loadAd(activity, extras);
        String requestId = adapter.getTrackingInfo().getRequestId();
        // As with the interstitial, the manager keeps the loaded ad under the adapter's request id
        // until close.
        assertSame(adapter.mKsRewardVideoAd, KSATInitManager.getInstance().mAdObjects.get(requestId));

        adapter.show(activity);
        // onReward comes between play end and close; after close the entry is gone.
        assertEquals(List.of("onAdLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd",
                "onReward", "onRewardedVideoAdClosed"), host.calls);
        assertFalse(KSATInitManager.getInstance().mAdObjects.containsKey(requestId));
    }

    @Test
    public void rewardComesOnVerifyNotOnPlayEnd() {
        // Driving the listener directly shows that play end alone grants nothing; only
        // onRewardVerify produces onReward.
        KsRewardVideoInteractionListener listener = new KsRewardVideoInteractionListener(host.attach(new KSATRewardedVideoAdapter()));
        listener.onVideoPlayEnd();
        assertEquals(List.of("onRewardedVideoAdPlayEnd"), host.calls);
        listener.onRewardVerify();
        assertEquals(List.of("onRewardedVideoAdPlayEnd", "onReward"), host.calls);
    }

    @Test
    public void splashLandsInTheContainerThenShowsAndDismisses() {
        KSATSplashAdapter adapter = host.attach(new KSATSplashAdapter());
        // The container must be set before loading, because the splash fragment is placed into it
        // by the container's id.
        adapter.mContainerView = container(activity);
        adapter.loadAd(activity, extras);
        // onAdLoaded is reported at once, but the fragment is attached only when the main looper
        // runs, so onSplashAdShow appears only after idle.
        assertEquals(List.of("onAdLoaded"), host.calls);

        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(adapter.mContainerView.getId()) instanceof KsSplashScreenAd.SplashFragment);
        assertEquals(List.of("onAdLoaded", "onSplashAdShow"), host.calls);
        // Advancing the main looper's clock by the ad's show time triggers the dismiss callback.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(KsSplashScreenAd.SHOW_MILLIS));
        assertEquals(List.of("onAdLoaded", "onSplashAdShow", "onSplashAdDismiss"), host.calls);
    }

    @Test
    public void splashNeedsAFragmentActivityAndAContainer() {
        // A plain Activity is not a FragmentActivity; loading into it gives an error with an empty
        // code and a message naming FragmentActivity.
        Activity plainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        KSATSplashAdapter adapter = host.attach(new KSATSplashAdapter());
        adapter.mContainerView = container(plainActivity);
        adapter.loadAd(plainActivity, extras);
        assertTrue(host.calls.get(0), host.calls.get(0).startsWith("onAdLoadError [, ") && host.calls.get(0).contains("FragmentActivity"));

        // This adapter has no container set, which gives the splash no-fill error; it is recorded
        // at index 1 because the host is shared.
        host.attach(new KSATSplashAdapter()).loadAd(activity, extras);
        assertEquals("onAdLoadError [, kuaishou splash no fill.]", host.calls.get(1));
    }

    /**
     * The generated id lets the fragment manager find the fragment by container id; setContentView
     * attaches the container to the activity.
     */
    private static FrameLayout container(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        return container;
    }
}
