/*
 * Gson fills this from a heartbeat's data object: the send interval, the debug flag, buffs, the ad
 * network list, actTime and the remote config map. rawData is transient, so Gson skips it;
 * HeartbeatResponse.parse sets it to the data object's JSON.
 */
package com.milefen.gaming.model;

import com.milefen.gaming.ad.AdNetworkConfig;
import com.milefen.gaming.toolbox.RedEnvelopeBuff;

import java.util.List;
import java.util.Map;

/**
 * The config a heartbeat delivers. responseData holds the remote config values.
 */
public class HeartbeatResponseData {
    private Object extras;
    private int heartbeatInterval;
    private boolean debugMode;
    private List<RedEnvelopeBuff> buffs;
    private AdNetworkConfig[] adNetworkConfigs;
    private Map<String, Object> responseData;
    private long actTime;
    /**
     * Package-private so that HeartbeatResponse, in the same package, can set it after parsing.
     */
    transient String rawData;

    public Object getExtras() {
        return extras;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public List<RedEnvelopeBuff> getBuffs() {
        return buffs;
    }

    public AdNetworkConfig[] getAdNetworkConfigs() {
        return adNetworkConfigs;
    }

    public Map<String, Object> getResponseData() {
        return responseData;
    }

    public long getActTime() {
        return actTime;
    }

    public String getRawData() {
        return rawData;
    }
}
