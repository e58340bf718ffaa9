package com.anythink.network.sigmob;

/**
 * Carries the rewarded adapter to the load that follows SDK init.
 */
class SigmobRewardLoadHolder {
    SigmobATRewardedVideoAdapter adapter;

    SigmobRewardLoadHolder(SigmobATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }
}
