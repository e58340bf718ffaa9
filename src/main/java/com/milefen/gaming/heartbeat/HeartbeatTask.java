/*
 * A one-shot timer task that sends one heartbeat; its callback schedules the next task.
 */
package com.milefen.gaming.heartbeat;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
    final HeartbeatManager manager;

    HeartbeatTask(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.sendHeartbeat();
    }
}
