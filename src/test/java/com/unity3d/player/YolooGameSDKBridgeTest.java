/*
 * Drives YolooGameSDKBridge, the entry point the game calls, end to end against the test server.
 * setUp resets the SDK, clears the bridge singleton and its four static init flags by reflection,
 * and installs a proxy AndroidListener. The proxy records each callback as its method name
 * followed by Arrays.toString of its arguments. The helpers chain init, then login, and wait for
 * exact callback strings, because most work finishes on other threads. The tests cover init order,
 * login and profile, event categories, products, interstitial rules, game data storage, WeChat
 * pay, WeChat login and share, and typed remote config lookups with defaults.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.evrovex.keyundaheng.wxapi.WXEntryActivity;
import com.milefen.gaming.SdkTestSupport;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.toolbox.ErrorCodes;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class YolooGameSDKBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Unity's activity, the context the game hands to login. */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /** Each callback the game got: its name and arguments. */
    private final List<String> callbacks = Collections.synchronizedList(new ArrayList<>());
    private YolooGameSDKBridge bridge;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.server();
        SdkTestSupport.resetSdk();
        // The static singleton and flags would otherwise carry over between tests in one class
        // loader; clearing them makes every test start with a first-time init.
        SdkTestSupport.setStatic(YolooGameSDKBridge.class, "instance", null);
        for (String flag : new String[]{"initStart", "waitforStart", "waitforFinished", "initFinished"}) {
            SdkTestSupport.setStatic(YolooGameSDKBridge.class, flag, false);
        }
        bridge = YolooGameSDKBridge.getInstance();
        // One proxy handler stands in for every AndroidListener method. A callback without
        // arguments is recorded by name alone, for example "onInitFinished".
        bridge.setAndroidListener((AndroidListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AndroidListener.class}, (proxy, method, args) -> {
                    callbacks.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                }));
    }

    private void init() throws InterruptedException {
        // Here initSDK runs before tryInitSDK; the first test shows the reverse order works too.
        bridge.initSDK(app);
        bridge.tryInitSDK();
        await("onInitFinished");
    }

    private void login() throws InterruptedException {
        init();
        bridge.login(activity);
        // The arguments must match exactly, because await compares whole strings.
        await("onLoginSuccess [true, 0, null]");
    }

    private void await(String callback) throws InterruptedException {
        SdkTestSupport.await(() -> callbacks.contains(callback));
    }

    @Test
    public void initStartsAndFinishesWhetherTryInitComesBeforeOrAfter() throws Exception {
        bridge.tryInitSDK();
        bridge.initSDK(app);
        await("onInitFinished");
        // The later tryInitSDK repeats onInitStart and onInitFinished at once, since the list is
        // asserted without waiting.
        assertEquals(Arrays.asList("onInitStart", "onInitFinished"), callbacks);

        bridge.tryInitSDK();
        assertEquals(Arrays.asList("onInitStart", "onInitFinished", "onInitStart", "onInitFinished"), callbacks);
    }

    @Test
    public void loginStoresTheUserAndTheProfileFollows() throws Exception {
        login();
        // The server's only user supplies the id. The profile is then "player" plus that id, a
        // head URL under /v1/image, and sex 0.
        int userId = server.users.values().iterator().next().get("userId").getAsInt();
        assertEquals(userId, (int) LocalConfigManager.getInstance().getReUserId());
        assertEquals("player" + userId, bridge.getUserNickName());
        assertEquals(server.url() + "/v1/image/head.png", bridge.getUserHeadUrl());
        assertEquals(0, bridge.getUserSex());
    }

    @Test
    public void loginFailsWhenTheServerIsDown() throws Exception {
        init();
        server.status = 503;
        bridge.login(activity);
        // After the two init callbacks, the third entry must be the login failure carrying the 503
        // code.
        SdkTestSupport.await(() -> callbacks.size() == 3);
        assertTrue(callbacks.get(2), callbacks.get(2).startsWith("onLoginFailure [code: 503"));
    }

    @Test
    public void channelIsTheInstallChannel() throws Exception {
        init();
        // The bridge's channel is the install channel, which defaults to "official" after init.
        assertEquals("official", bridge.getChannel());
    }

    @Test
    public void gameEventsReachTheReportServer() throws Exception {
        init();
        bridge.enterGame();
        bridge.onEvent("open_shop");
        bridge.onEvent("buy_skin", "{\"skin\":\"red\"}");
        bridge.onLevelStart(3);
        bridge.onLevelPassed("3");
        bridge.onLevelFailed(4);
        bridge.onInterstitialAdImpression("level_end");
        bridge.onInterstitialAdClicked("level_end");
        bridge.onRewardedAdImpression("double_coins");
        bridge.onRewardedAdClicked("double_coins");
        bridge.onRewardedAdReward("double_coins");
        bridge.onUserGuideStep("tap_start");
        bridge.onEnterLaunchLoading();
        bridge.onFirstBonusSceneShown();

        // This await covers only three of the events. Each remaining event is awaited on its own
        // below, before its category header is checked.
        SdkTestSupport.await(() -> SdkTestSupport.report("first_bonus_scene_shown") != null
                && SdkTestSupport.report("rewarded_reward") != null && SdkTestSupport.report("level_failed") != null);
        // enter_game and enter_launch_loading are AppEvents, ad calls are AdEvents, and the rest
        // are GameEvents.
        String[][] expected = {{"enter_game", "AppEvent"}, {"open_shop", "GameEvent"}, {"buy_skin", "GameEvent"},
                {"level_start", "GameEvent"}, {"level_passed", "GameEvent"}, {"interstitial_impression", "AdEvent"},
                {"interstitial_click", "AdEvent"}, {"rewarded_impression", "AdEvent"}, {"rewarded_click", "AdEvent"},
                {"user_guide_step", "GameEvent"}, {"enter_launch_loading", "AppEvent"}};
        for (String[] event : expected) {
            SdkTestSupport.await(() -> SdkTestSupport.report(event[0]) != null);
            assertEquals(event[0], event[1], SdkTestSupport.report(event[0]).getAsJsonObject("headers")
                    .get("x-yoloo-event-category").getAsString());
        }
        // The JSON string given to onEvent becomes that event's params object.
        assertEquals("red", SdkTestSupport.report("buy_skin").getAsJsonObject("body").getAsJsonArray("events")
                .get(0).getAsJsonObject().getAsJsonObject("params").get("skin").getAsString());
    }

    @Test
    public void productsAfterLoginAndTheirFailureBefore() throws Exception {
        init();
        bridge.setContext(activity);
        bridge.getProducts();
        // Before login no user id is stored, so products fail with NO_USER_ID; after login the
        // same call succeeds.
        await("onGetPayProductsFail [" + ErrorCodes.NO_USER_ID.getMessage() + "]");

        bridge.login(activity);
        await("onLoginSuccess [true, 0, null]");
        bridge.getProducts();
        SdkTestSupport.await(() -> callbacks.stream().anyMatch(c -> c.startsWith("onGetPayProductsSuccess")));
    }

    @Test
    public void interstitialFollowsTheHeartbeatConfig() throws Exception {
        init();
        assertTrue(bridge.canShowInterstitial("level_end"));
        // The heartbeat config allows level_end and blocks game_start, and a placement missing
        // from the config is allowed.
        assertFalse(bridge.canShowInterstitial("game_start"));
        assertTrue(bridge.canShowInterstitial("not_in_config"));
    }

    @Test
    public void storedGameDataComesBackAndBadJsonFails() throws Exception {
        login();
        bridge.storageData("{\"coins\":120,\"skin\":\"red\"}");
        await("onStorageDataSuccess");
        bridge.getGameData();
        // The stored number 120 comes back as 120.0 when the game data is returned.
        await("onGetGameDataSuccess [{\"coins\":120.0,\"skin\":\"red\"}]");

        bridge.storageData("{not json");
        SdkTestSupport.await(() -> callbacks.stream().anyMatch(c -> c.startsWith("onStorageDataFail")));
    }

    @Test
    public void wechatPayFailsWithoutWechatAndTheOrderCanBeChecked() throws Exception {
        login();
        bridge.nativePay(1);
        await("onPayFailure [" + ErrorCodes.WECHAT_NOT_INSTALLED.getMessage() + "]");

        bridge.checkOrder(server.orders.keySet().iterator().next());
        // The server keys orders by the id that checkOrder takes; the order is unpaid, so its
        // state is 0.
        await("onCheckPayOrderSuccess [0]");
    }

    @Test
    public void wechatLoginFailsWithoutWechatAndWechatsAnswerLogsIn() throws Exception {
        login();
        bridge.loginWX();
        await("onLoginWXFailure [" + ErrorCodes.WECHAT_NOT_INSTALLED.getMessage() + "]");
        assertFalse(bridge.isWxLogined());

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "code-from-wechat";
        // A SendAuth.Resp with a code, passed through WXEntryActivity, still completes WeChat
        // login even though loginWX failed.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);

        SdkTestSupport.await(() -> callbacks.stream().anyMatch(c -> c.startsWith("onLoginWXSuccess [o")));
        assertTrue(bridge.isWxLogined());
    }

    @Test
    public void shareNeedsTheFileAndWechat() throws Exception {
        login();
        bridge.shareToWX(0, new File(app.getFilesDir(), "missing.png").getPath());
        // A missing file fails right away, since the last callback is read without waiting.
        assertTrue(callbacks.get(callbacks.size() - 1).startsWith("onShareFailure"));

        bridge.preLoadShareImg();
        await("onPreLoadImgSuccess [" + bridge.getImgPath() + "]");
        bridge.shareToWX(1, bridge.getImgPath());
        // With the image present but WeChat absent, onShareStart comes first and the failure
        // follows.
        assertEquals(Arrays.asList("onShareStart", "onShareFailure [" + ErrorCodes.WECHAT_NOT_INSTALLED.getMessage() + "]"),
                callbacks.subList(callbacks.size() - 2, callbacks.size()));

        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // An OK SendMessageToWX answer reaches the bridge at once as onShareSuccess.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        assertEquals("onShareSuccess", callbacks.get(callbacks.size() - 1));
    }

    @Test
    public void shareImageFailsWhenTheServerIsDown() throws Exception {
        login();
        server.status = 503;
        bridge.preLoadShareImg();
        SdkTestSupport.await(() -> callbacks.stream().anyMatch(c -> c.startsWith("onPreLoadImgFailure")));
        // A failed download leaves no file at the image path.
        assertFalse(new File(bridge.getImgPath()).exists());
    }

    @Test
    public void remoteConfigValuesAndDefaults() throws Exception {
        init();
        // A getter returns the stored value only when its type fits. "welcome" holds text, so
        // getInt and getDouble fall back to their defaults, while getString("max_level") returns
        // "hi".
        assertEquals(30, bridge.getInt("max_level", 1));
        assertEquals(1, bridge.getInt("welcome", 1));
        assertTrue(bridge.getBoolean("sound_on", false));
        assertFalse(bridge.getBoolean("absent", false));
        assertEquals(1.5, bridge.getDouble("reward_scale", 1), 0);
        assertEquals(2.5, bridge.getDouble("welcome", 2.5), 0);
        assertEquals("hello", bridge.getString("welcome", "hi"));
        assertEquals("hi", bridge.getString("max_level", "hi"));
        assertNotNull(bridge.getString("wx_app_id", null));
    }
}
