/*
 * Supplies an identifier for the current process, persisted in the "gamesdk.conf" prefs under
 * "process_id". getProcessId reuses the stored id and creates one only when none is saved, while
 * createProcessId always replaces it.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;

import com.milefen.gaming.utils.Logger;
import com.milefen.gaming.utils.PrefsUtils;

public class ProcessIdManager {

    private static Logger logger = new Logger(ProcessIdManager.class.getSimpleName());

    private static final ProcessIdManager instance = new ProcessIdManager();

    private ProcessIdManager() {
    }

    public static ProcessIdManager getInstance() {
        return instance;
    }

    private String generateProcessId() {
        // Joins millis and pid with "X"; for example, millis 5000 and pid 42 give "5000X42".
        return Long.toString(System.currentTimeMillis())
                + "X"
                + Integer.toString(android.os.Process.myPid());
    }

    public String getProcessId(Context context) {
        String processId = PrefsUtils.getString(context, "gamesdk.conf", "process_id");
        if (processId == null || processId.isEmpty()) {
            return createProcessId(context);
        }
        return processId;
    }

    public String createProcessId(Context context) {

        String processId = generateProcessId();

        boolean result = PrefsUtils.putString(context, "gamesdk.conf", "process_id", processId);
        if (!result) {
            logger.errorLog("Fail to reset process ID.");
        } else {
            logger.infoLog("New process ID: " + processId);
        }

        // The new id is returned even when saving failed, so the next getProcessId may generate
        // another one.
        return processId;
    }


}
