/*
 * Drives the heartbeat loop and owns the background event sender. run sends the first heartbeat
 * and, if a nonzero act time is already stored, starts the EventSenderService thread at once.
 * HeartbeatCallback handles each result and calls scheduleHeartbeat, whose HeartbeatTask sends the
 * next heartbeat from the Timer thread. handleHeartbeatResponse passes the parsed response to
 * LocalConfigManager and the listener. HeartbeatCallback reads and updates the package-visible
 * fields directly.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milefen.gaming.event.HeartbeatEvent;
import com.milefen.gaming.model.HeartbeatResponse;
import com.milefen.gaming.model.HeartbeatResponseData;
import com.milefen.gaming.utils.Logger;

import java.util.Locale;
import java.util.Timer;

public class HeartbeatManager implements Runnable {
    private Context context = null;
    private EventClient eventClient = null;
    EventSenderService senderService = null;
    Logger logger = new Logger(HeartbeatManager.class.getSimpleName());
    HeartbeatListener listener;
    /**
     * This is a static field, so the failure count is shared by all HeartbeatManager instances.
     */
    static int failureCount = 0;
    boolean firstHeartbeatDone = false;
    private Timer timer;
    private Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * This is set before a sender thread starts, and the callback paths check it so they do not
     * start a second thread.
     */
    boolean senderStarted = false;


    public HeartbeatManager(Context context, EventCacheStore eventCacheStore, EventClient eventClient) {
        this.context = context;
        this.eventClient = eventClient;
        timer = new Timer();
        senderService = new EventSenderService(context, eventCacheStore, eventClient);
    }

    final void sendHeartbeat() {
        HeartbeatEvent heartBeatEvent = new HeartbeatEvent(context);
        eventClient.sendEvent(heartBeatEvent, new HeartbeatCallback(this));
    }

    void scheduleHeartbeat(int delay) {
        // The delay is given in seconds and converted to milliseconds, e.g. 10 becomes 10000. Each
        // task fires once, so only the callback keeps the chain going.
        timer.schedule(new HeartbeatTask(this), delay * 1000);
    }

    void handleHeartbeatResponse(String body) {
        logger.debugLog(String.format(Locale.CHINESE, "raw heartbeat resp: %s", body));
        HeartbeatResponse hbResponse = HeartbeatResponse.parse(body);
        logger.debugLog(String.format(Locale.CHINESE, "heartbeat resp: %s", gson.toJson(hbResponse)));

        // This call comes before the null checks below, so it also receives a null parse result.
        LocalConfigManager.getInstance().onConfigResponse(hbResponse);

        if (hbResponse != null && hbResponse.getData() != null) {
            if (this.listener != null) {
                listener.onHeartbeatSuccess(hbResponse.getData());
            }
        }
        if (hbResponse != null && hbResponse.isLogEnabled()) {
            // A response can only turn logging on here; one with logging disabled leaves the
            // current setting as it is.
            Logger.setLoggable(true);
        }
    }

    public void setListener(HeartbeatListener l) {
        this.listener = l;
    }

    public interface HeartbeatListener {
        void onFirstHeartbeatSuccess();
        void onHeartbeatSuccess(HeartbeatResponseData heartbeatResultData);
    }

    @Override
    public void run() {
        try {
            // The send runs on EventClient's executor, so network errors reach HeartbeatCallback
            // rather than this catch.
            sendHeartbeat();
            // With an act time already stored, the sender starts right away instead of waiting for
            // the first success or three failures.
            if (LocalConfigManager.getInstance().getActTime() != null && 0 != LocalConfigManager.getInstance().getActTime()) {
                senderStarted = true;
                new Thread(this.senderService).start();
            }
        } catch (Throwable e) {
            logger.printStackTrace(e);
            ErrorReporter.report(e, "Bootstrap");
        }
    }
}
