/*
 * Holds a list of mission configs, exposed through a getter only.
 */
package com.milefen.gaming.toolbox;

import com.milefen.gaming.toolbox.mission.MissionConfig;

import java.util.List;

public class MissionTask {
    private List<MissionConfig> missions;

    public List<MissionConfig> getMissions() {
        return missions;
    }
}
