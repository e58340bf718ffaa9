/*
 * Robolectric tests of the Sigmob rewarded and interstitial adapters, each wired to a
 * RecordingHost. Besides the callback order, they read SigmobATInitManager's mLoadingAdapterMap
 * and mAdapterMap, keyed by placement id, to check entries are removed after load, failure and
 * close. Interstitial loads finish only once the main looper runs, while rewarded loads report
 * straight away.
 */
package com.anythink.network.sigmob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.anythink.network.RecordingHost;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SigmobATAdaptersTest {
    private static final String PLACEMENT = "e9f0a1b2c3d";

    private final RecordingHost host = new RecordingHost();
    /**
     * The map is copied from Map.of because that map is immutable and tests replace and remove
     * keys.
     */
    private final Map<String, Object> extras = new HashMap<>(Map.of("app_id", "6877", "app_key", "ec9d361fa8c9cd42", "placement_id", PLACEMENT));
    private FragmentActivity activity;
    private SigmobATInitManager manager;

    /** The manager starts the SDK only once; each test starts from a manager that has not. */
    @Before
    public void setUp() throws Exception {
        // Setting the private static sInstance to null makes the getInstance call below build a
        // new manager.
        Field instance = SigmobATInitManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = SigmobATInitManager.getInstance();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void rewardedLoadsShowsRewardsAndClearsItsEntries() {
        SigmobATRewardedVideoAdapter adapter = host.attach(new SigmobATRewardedVideoAdapter());
        adapter.loadAd(activity, extras);
        assertEquals(List.of("onAdLoaded"), host.calls);
        // Once the load has reported, the placement is no longer in the loading map.
        assertFalse(manager.mLoadingAdapterMap.containsKey(PLACEMENT));

        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        assertEquals(List.of("onAdLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd",
                "onReward", "onRewardedVideoAdClosed"), host.calls);
        // Closing removes the placement from mAdapterMap, so no adapter stays registered after the
        // ad is done.
        assertFalse(manager.mAdapterMap.containsKey(PLACEMENT));
    }

    @Test
    public void rewardedLoadErrorCarriesTheSdksCodeAndMessage() {
        // An unknown placement brings back the code 600300 and message unchanged, and the loading
        // map is emptied on failure too.
        extras.put("placement_id", "no such id");
        host.attach(new SigmobATRewardedVideoAdapter()).loadAd(activity, extras);
        assertEquals(List.of("onAdLoadError [600300, unknown placement id: no such id]"), host.calls);
        assertTrue(manager.mLoadingAdapterMap.isEmpty());
    }

    @Test
    public void rewardOnlyForACompleteRewardInfo() {
        SigmobATRewardedVideoAdapter adapter = host.attach(new SigmobATRewardedVideoAdapter());
        // Both an incomplete reward info and null close without onReward, unlike the full show in
        // the first test.
        adapter.onVideoAdClosed(new WindRewardInfo(false), PLACEMENT);
        adapter.onVideoAdClosed(null, PLACEMENT);
        assertEquals(List.of("onRewardedVideoAdClosed", "onRewardedVideoAdClosed"), host.calls);
    }

    @Test
    public void interstitialLoadsOnTheMainThreadShowsAndClearsItsEntries() {
        SigmobATInterstitialAdapter adapter = host.attach(new SigmobATInterstitialAdapter());
        adapter.loadAd(activity, extras);
        // The interstitial load is posted to the main looper; without idle, calls would still be
        // empty here.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded"), host.calls);

        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        assertEquals(List.of("onAdLoaded", "onInterstitialAdShow", "onInterstitialAdVideoStart",
                "onInterstitialAdVideoEnd", "onInterstitialAdClose"), host.calls);
        assertTrue(manager.mLoadingAdapterMap.isEmpty() && manager.mAdapterMap.isEmpty());
    }

    @Test
    public void interstitialLoadErrorsReachTheHost() {
        // Without an app key, starting fails before any placement lookup, giving an error with an
        // empty code.
        extras.remove("app_key");
        host.attach(new SigmobATInterstitialAdapter()).loadAd(activity, extras);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("onAdLoadError [, sigmob start needs an app id and an app key]"), host.calls);

        extras.put("app_key", "ec9d361fa8c9cd42");
        // With the key restored, an empty placement id reaches the lookup and gets 600300; the
        // error is recorded at index 1 because the host is shared.
        extras.put("placement_id", "");
        host.attach(new SigmobATInterstitialAdapter()).loadAd(activity, extras);
        shadowOf(getMainLooper()).idle();
        assertEquals("onAdLoadError [600300, unknown placement id: ]", host.calls.get(1));
    }

    @Test
    public void interstitialEventsForAnotherPlacementAreDropped() {
        SigmobATInterstitialAdapter adapter = host.attach(new SigmobATInterstitialAdapter());
        adapter.loadAd(activity, extras);
        shadowOf(getMainLooper()).idle();
        // Registering the adapter under PLACEMENT means the events below are dropped because their
        // placement id differs, not because no adapter is registered.
        manager.mAdapterMap.put(PLACEMENT, adapter);

        // A new listener on the same manager, called directly with the id "other"; none of its
        // three events may reach the host.
        SigmobFullScreenVideoListener listener = new SigmobFullScreenVideoListener(manager);
        listener.onFullScreenVideoAdLoadSuccess("other");
        listener.onFullScreenVideoAdPlayStart("other");
        listener.onFullScreenVideoAdClosed("other");
        assertEquals(List.of("onAdLoaded"), host.calls);
    }
}
