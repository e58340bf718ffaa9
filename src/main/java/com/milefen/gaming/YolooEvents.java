package com.milefen.gaming;

import com.milefen.gaming.event.AppEvent;
import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.events.PaymentEvents;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's events. Each call queues one event with the SDK's event client, which sends it to
 * the report server.
 */
public class YolooEvents {

    private static void save(EventMessage event) {
        GameSDK.eventClient.saveEvent(event);
    }

    public static void sendInnerEvent(PaymentEvents.PaymentEventType eventType, Map<String, Object> params) {
        save(new AppEvent(GameSDK.application, eventType.name(), params));
    }

    public static void userBuyEvent(CommonResponseDataProduct product) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", product.getProductId());
        params.put("amount", product.getAmount());
        save(new AppEvent(GameSDK.application, "user_buy", params));
    }
}
