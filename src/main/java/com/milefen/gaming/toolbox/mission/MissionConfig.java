package com.milefen.gaming.toolbox.mission;

public class MissionConfig {
    private String missionKey;
    private int count;

    public String getMissionKey() {
        return missionKey;
    }

    /**
     * One fewer time left for this mission.
     */
    public void reduceCount() {
        count--;
    }
}
