/*
 * Runs a polling loop that drains queued events from the EventCacheStore to the server. On each
 * pass with the network up, it loads up to three stored messages and sends each one synchronously
 * through EventClient. A message is deleted from the store after a 200 result; any other status or
 * a thrown error calls markEventSent instead of deleting it. A throwable inside a pass goes to
 * ErrorReporter, and the loop sleeps and continues.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;

import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.utils.Logger;
import com.milefen.gaming.utils.NetworkUtils;

import java.util.List;

public class EventSenderService implements Runnable {
    private Logger logger = new Logger(EventSenderService.class.getSimpleName());
    private EventCacheStore eventStore;
    private EventClient client;
    private boolean running;
    private Context context;

    public EventSenderService(Context context, EventCacheStore eventStore, EventClient client) {
        this.eventStore = eventStore;
        this.client = client;
        this.context = context;
    }

    @Override
    public void run() {
        logger.debugLog("Start event sender service");
        // HeartbeatManager and HeartbeatCallback guard thread starts with senderStarted; this flag
        // also makes a repeated run call on an already looping instance return at once.
        if (running) return;
        running = true;
        while (running) {
            try {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Each pass handles at most three messages, then sleeps one second. For
                    // example, 30 queued events need at least ten passes, so roughly ten seconds
                    // plus send time.
                    List<EventMessage> messages = eventStore.loadEvents(3);
                    if (messages.size() > 0) {
                        logger.infoLog("Dequeue: " + messages.size());
                    }
                    for (EventMessage m : messages) {
                        // JsonSender builds this list with one entry per endpoint; the message
                        // carries the single endpoint set in its constructor.
                        for (EventClient.EventSentResult result : client.sendSync(m)) {
                            if (result.getThrowable() == null) {
                                // Only status 200 counts as delivered. Codes such as 204 or 500
                                // take the markEventSent path, so the stored event is kept.
                                if (result.getStatusCode() == 200) {
                                    int count = eventStore.deleteEvents(m.getId());
                                    logger.debugLog("Event sent success. Remove result: " + count);
                                    if (LocalConfigManager.getInstance().isDebugMode()) {
                                        if (m.getEvents() != null) {
                                            m.getEvents().get(0);
                                        }
                                    }
                                } else {
                                    int count = eventStore.markEventSent(m.getId());
                                    logger.warnLog("Event sent failed, response: " + result.getStatusCode() + ". Update last update time, result: " + count);
                                }
                            } else {
                                logger.printStackTrace(result.getThrowable());
                                int count = eventStore.markEventSent(m.getId());
                                logger.warnLog("Event sent failed. Update last update time, result: " + count);
                            }
                        }
                    }
                } else {
                    logger.warnLog("network not available");
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "SenderService");
            }
            try {
                // The sleep also runs when the network is down or a pass failed, so the loop polls
                // about once a second in every case.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }
}
