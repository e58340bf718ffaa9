package com.milefen.gaming.toolbox;

import android.content.Context;

import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.heartbeat.UidManager;

/**
 * The JSON body of a payment request. It names the buyer (the user id login stored and the
 * device uid); key, the app's package name, also travels in the query.
 */
public class RequestParams {
    private String key;
    private Integer userId;
    private String uid;
    private String accessToken;
    private Integer merchantId;
    private boolean https;
    private Integer itemId;
    private String channel;
    private String clientIp;

    public RequestParams(Context context) {
        key = context.getPackageName();
        userId = LocalConfigManager.getInstance().getReUserId();
        uid = UidManager.getInstance().getUid(context);
    }

    public String getKey() {
        return key;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setHttps() {
        this.https = true;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
