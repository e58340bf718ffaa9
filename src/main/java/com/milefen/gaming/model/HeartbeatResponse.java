package com.milefen.gaming.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The server's answer to a heartbeat: {"code": 0, "logEnabled": false, "data": {...}}.
 */
public class HeartbeatResponse {
    private int code;
    private boolean logEnabled;
    private HeartbeatResponseData data;

    /**
     * Keeps the data object's own JSON as its raw data.
     */
    public static HeartbeatResponse parse(String body) {
        Gson gson = new Gson();
        JsonObject json = gson.fromJson(body, JsonObject.class);
        HeartbeatResponse response = gson.fromJson(json, HeartbeatResponse.class);
        if (response != null && response.data != null) {
            response.data.rawData = json.get("data").toString();
        }
        return response;
    }

    public int getCode() {
        return code;
    }

    public HeartbeatResponseData getData() {
        return data;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
