package com.sigmob.windad.rewardedVideo;

/**
 * Stand-in for the Sigmob SDK's reward info: whether the user watched enough to earn the reward.
 */
public class WindRewardInfo {
    private final boolean mComplete;

    public WindRewardInfo(boolean complete) {
        this.mComplete = complete;
    }

    public boolean isComplete() {
        return mComplete;
    }
}
