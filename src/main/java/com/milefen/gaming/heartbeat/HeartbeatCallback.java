/*
 * Reacts to each heartbeat result and schedules the next heartbeat, so the timer chain continues
 * after a success, an error status or a transport failure. A 200 result applies the response
 * through the manager. On the first success it starts the sender thread if no act time was stored,
 * then notifies the listener. Without an act time, errors retry after 10 seconds, and the sender
 * starts after the third error counted in the static failureCount.
 */
package com.milefen.gaming.heartbeat;

class HeartbeatCallback implements EventClient.EventCallback {
    final HeartbeatManager manager;

    HeartbeatCallback(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(int code, String body) {
        // This is the default interval. It is read again after handleHeartbeatResponse because the
        // response can change the config through onConfigResponse.
        int nextIntervalSecond = LocalConfigManager.getInstance().getHeartbeatInterval();
        if (code == 200) {
            try {
                // The act time is captured before the response is applied, so the check below uses
                // the value from before this heartbeat.
                Long actTime = LocalConfigManager.getInstance().getActTime();
                manager.handleHeartbeatResponse(body);
                nextIntervalSecond = LocalConfigManager.getInstance().getHeartbeatInterval();
                if (!manager.firstHeartbeatDone) {
                    if ((actTime == null || actTime == 0) && !manager.senderStarted) {
                        manager.senderStarted = true;
                        new Thread(manager.senderService).start();
                    }

                    manager.listener.onFirstHeartbeatSuccess();
                    // This is set only after the listener returns. If the listener throws, the
                    // next successful heartbeat runs this block again; senderStarted stops a
                    // second sender thread.
                    manager.firstHeartbeatDone = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                manager.logger.printStackTrace(e);
                ErrorReporter.report(e, "Bootstrap");
            }
        } else {
            manager.logger.errorLog("Response error. StatusCode: " + code + "; Body: " + body);
            if (LocalConfigManager.getInstance().getActTime() == null || 0 == LocalConfigManager.getInstance().getActTime()) {
                nextIntervalSecond = 10;
                // Start sending queued events anyway after three failed heartbeats
                if (!manager.senderStarted && (++HeartbeatManager.failureCount >= 3)) {
                    manager.senderStarted = true;
                    new Thread(manager.senderService).start();
                }
            }
        }
        manager.scheduleHeartbeat(nextIntervalSecond);
    }

    @Override
    public void onFailure(Throwable e) {
        manager.logger.errorLog("Fail to send heartbeat event. " + e);
        int nextIntervalSecond = LocalConfigManager.getInstance().getHeartbeatInterval();
        if (LocalConfigManager.getInstance().getActTime() == null || 0 == LocalConfigManager.getInstance().getActTime()) {
            nextIntervalSecond = 10;
            if (!manager.senderStarted && (++HeartbeatManager.failureCount >= 3)) {
                manager.senderStarted = true;
                new Thread(manager.senderService).start();
            }
        }
        manager.scheduleHeartbeat(nextIntervalSecond);
    }
}
