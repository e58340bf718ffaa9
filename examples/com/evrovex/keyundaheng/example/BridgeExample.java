/*
 * Drives the game-facing bridge end to end under Robolectric. It starts an SdkServer and points
 * the gamesdk.server property at it, then installs a listener that prints every callback. It then
 * calls the bridge's init, login, query, event, storage, pay and share methods in turn, giving
 * asynchronous work time with settle between steps. At the end it reads back the orders and
 * reports the server recorded.
 */
package com.evrovex.keyundaheng.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.AndroidListener;
import com.unity3d.player.YolooGameSDKBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import server.SdkServer;

/**
 * The Unity game's part: sets a listener that prints each callback and calls the bridge for each
 * job, against the server stand-in started here. Run:
 * mvn -q test -Dtest=BridgeExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {

    /** Lets the SDK's threads and the main looper work for a while. */
    private static void settle(int millis) throws InterruptedException {
        // Runs millis / 50 rounds of draining the main looper and sleeping 50 ms, so settle(1000)
        // gives 20 rounds; anything under 50 gives none, since integer division truncates.
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void run() throws Exception {
        SdkServer server = new SdkServer(0);
        // Set before any bridge call, so the address is already in place whenever the SDK reads
        // it.
        System.setProperty("gamesdk.server", server.url());
        Activity unityActivity = Robolectric.buildActivity(Activity.class).setup().get();

        YolooGameSDKBridge bridge = YolooGameSDKBridge.getInstance();
        // One dynamic proxy answers every AndroidListener method, printing its name and arguments;
        // args is null for methods without parameters, hence the check.
        bridge.setAndroidListener((AndroidListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AndroidListener.class}, (proxy, method, args) -> {
                    System.out.println("callback " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                }));
        bridge.initSDK(RuntimeEnvironment.getApplication());
        bridge.tryInitSDK();
        settle(1000);
        bridge.login(unityActivity);
        settle(1000);

        System.out.println("getChannel: " + bridge.getChannel());
        System.out.println("profile: " + bridge.getUserNickName() + ", " + bridge.getUserHeadUrl() + ", sex " + bridge.getUserSex());
        System.out.println("canShowInterstitial level_end: " + bridge.canShowInterstitial("level_end")
                + ", game_start: " + bridge.canShowInterstitial("game_start"));
        System.out.println("config max_level: " + bridge.getInt("max_level", 10) + ", sound_on: " + bridge.getBoolean("sound_on", false)
                + ", reward_scale: " + bridge.getDouble("reward_scale", 1) + ", welcome: " + bridge.getString("welcome", "")
                + ", absent: " + bridge.getString("absent", "default"));

        bridge.enterGame();
        bridge.onLevelStart(1);
        bridge.onEvent("open_shop", "{\"from\":\"menu\"}");
        bridge.onRewardedAdReward("double_coins");
        bridge.getProducts();
        bridge.storageData("{\"coins\":120}");
        settle(500);
        bridge.getGameData();
        bridge.storageData("{not json");
        bridge.nativePay(1);
        settle(500);
        // Takes the first order the server holds, so nativePay and the settle after it must have
        // left one; with no orders, next() throws NoSuchElementException.
        bridge.checkOrder(server.orders.keySet().iterator().next());
        bridge.loginWX();
        System.out.println("isWxLogined: " + bridge.isWxLogined());
        bridge.preLoadShareImg();
        settle(1000);
        // The first share uses the path the bridge reports after preloading the share image, the
        // second a path that does not exist.
        bridge.shareToWX(0, bridge.getImgPath());
        bridge.shareToWX(1, "/no/such/file.png");
        settle(3000);

        System.out.println("events at the report server:");
        server.reports.forEach(report -> System.out.println("  " + report.get("body")));
        server.stop();
    }
}
