/*
 * Checks a heartbeat response and logs a warning when it is missing or its code is nonzero; it
 * changes nothing else.
 */
package com.milefen.gaming.utils;

import com.milefen.gaming.model.HeartbeatResponse;

public class ResponseHandler {
    private static Logger logger = new Logger(ResponseHandler.class.getSimpleName());

    /**
     * Logs a missing or failed heartbeat response.
     */
    public static void handle(HeartbeatResponse response) {
        if (response == null) {
            logger.warnLog("Empty heartbeat response");
        } else if (response.getCode() != 0) {
            logger.warnLog("Heartbeat response code: " + response.getCode());
        }
    }
}
