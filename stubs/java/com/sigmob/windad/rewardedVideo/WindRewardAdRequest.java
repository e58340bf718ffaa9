package com.sigmob.windad.rewardedVideo;

import java.util.Map;

/**
 * Stand-in for the Sigmob SDK's rewarded video request. The stand-in keeps only the placement id;
 * the user id and options would go to Sigmob's servers.
 */
public class WindRewardAdRequest {
    private final String mPlacementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.mPlacementId = placementId;
    }

    public String getPlacementId() {
        return mPlacementId;
    }
}
