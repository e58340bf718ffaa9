/*
 * Static helpers that turn game, ad and app happenings into event messages. Each message is built
 * with the SDK's stored application and handed to the shared event client. Level and guide helpers
 * wrap their one value in a one-key parameter map, and ad helpers put the placement id under
 * placement_id. All of them depend on GameSDK.initialize having set the application and the event
 * client.
 */
package com.milefen.gaming;

import com.milefen.gaming.event.AdEvent;
import com.milefen.gaming.event.AppEvent;
import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.event.GameEvent;
import com.milefen.gaming.events.PaymentEvents;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The game's events. Each call queues one event with the SDK's event client, which sends it to
 * the report server.
 */
public class YolooEvents {

    /**
     * Before GameSDK.initialize the event client is null, so every helper here would fail with a
     * NullPointerException.
     */
    private static void save(EventMessage event) {
        GameSDK.eventClient.saveEvent(event);
    }

    private static void game(String name, String key, Object value) {
        // singletonMap gives an immutable one-entry map; for example, onLevelStart(5) sends params
        // {"level_id": 5}.
        save(new GameEvent(GameSDK.application, name, Collections.singletonMap(key, value)));
    }

    private static void ad(String name, String placementID) {
        save(new AdEvent(GameSDK.application, name, Collections.singletonMap("placement_id", placementID)));
    }

    public static void enterGame() {
        // App events with nothing to add pass null as their params.
        save(new AppEvent(GameSDK.application, "enter_game", null));
    }

    public static void enterLaunchLoading() {
        save(new AppEvent(GameSDK.application, "enter_launch_loading", null));
    }

    public static void onFirstBonusSceneShown() {
        save(new GameEvent(GameSDK.application, "first_bonus_scene_shown", null));
    }

    public static void onEvent(String eventName) {
        save(new GameEvent(GameSDK.application, eventName, null));
    }

    public static void onEvent(String eventName, Map<String, Object> extraData) {
        save(new GameEvent(GameSDK.application, eventName, extraData));
    }

    public static void onLevelStart(Object levelId) {
        game("level_start", "level_id", levelId);
    }

    public static void onLevelPassed(Object levelId) {
        game("level_passed", "level_id", levelId);
    }

    public static void onLevelFailed(Object levelId) {
        game("level_failed", "level_id", levelId);
    }

    public static void onUserGuideStep(String stepName) {
        game("user_guide_step", "step", stepName);
    }

    public static void onInterstitialAdImpression(String placementID) {
        ad("interstitial_impression", placementID);
    }

    public static void onInterstitialAdClicked(String placementID) {
        ad("interstitial_click", placementID);
    }

    public static void onRewardedAdImpression(String placementID) {
        ad("rewarded_impression", placementID);
    }

    public static void onRewardedAdClicked(String placementID) {
        ad("rewarded_click", placementID);
    }

    public static void onRewardedAdReward(String placementID) {
        ad("rewarded_reward", placementID);
    }

    public static void sendInnerEvent(PaymentEvents.PaymentEventType eventType, Map<String, Object> params) {
        // The event name is the enum constant's name, such as StartPay or CompletePay.
        save(new AppEvent(GameSDK.application, eventType.name(), params));
    }

    public static void userBuyEvent(CommonResponseDataProduct product) {
        // A HashMap is used because two keys are sent; product_id may be null, while amount is
        // always an int.
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", product.getProductId());
        params.put("amount", product.getAmount());
        save(new AppEvent(GameSDK.application, "user_buy", params));
    }
}
