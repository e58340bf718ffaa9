/*
 * Carries one ad network id from the heartbeat config.
 */
package com.milefen.gaming.ad;

public class AdNetworkConfig {
    private int networkId;

    public int getNetworkId() {
        return networkId;
    }
}
