/*
 * Builds and sends one HTTP request per endpoint for a single event message, with routing headers
 * attached. The constructor points the message at the heartbeat URL or the configured report URL,
 * then fills in the bucket, category and debug-mode headers. send runs the requests on the current
 * thread and returns their results. run, used on EventClient's executor, calls send and hands each
 * result to the callback. Errors thrown inside run go to ErrorReporter instead of propagating.
 */
package com.milefen.gaming.heartbeat;

import com.milefen.gaming.GameSDK;
import com.milefen.gaming.event.AdEvent;
import com.milefen.gaming.event.AppEvent;
import com.milefen.gaming.event.ErrorEvent;
import com.milefen.gaming.event.EventCategory;
import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.event.GameEvent;
import com.milefen.gaming.event.MessageType;
import com.milefen.gaming.utils.Logger;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class JsonSender implements Runnable {
    private EventMessage message;
    private EventClient.EventCallback callback;
    private Map<EventClient.HeaderKey, Object> headers;

    private List<String> endpoints = new ArrayList<>();

    private Logger logger = new Logger(EventClient.class.getSimpleName());

    /**
     * This constructor is used by sendSync: it has no callback, and its null header map is
     * replaced with a fresh map below.
     */
    JsonSender(EventMessage message) {
        this(message, null, null);
    }

    JsonSender(EventMessage message, EventClient.EventCallback callback) {
        this(message, new HashMap<EventClient.HeaderKey, Object>(), callback);
    }

    private JsonSender(final EventMessage message, Map<EventClient.HeaderKey, Object> headers, EventClient.EventCallback callback) {
        // This sets the endpoint on the message object itself, so the check below fails only when
        // the chosen URL is null.
        prepareEndpoint(message);

        if (message.getEndpoint() != null) {
            endpoints.add(message.getEndpoint());
        }
        if (endpoints.size() == 0) {
            // This throws on the constructing thread before any request is made, for example when
            // no report URL is configured.
            throw new InvalidParameterException("Endpoint not set");
        }

        this.message = message;

        this.callback = callback;
        this.headers = headers;
        if (null == headers) {
            this.headers = new HashMap<>();
        }

        this.headers.put(EventClient.HeaderKey.EVENT_BUCKET, "publisher");
        // The category header depends on the message's class, and the first matching instanceof
        // wins. Heartbeat-type messages get a category only when they are an AppEvent; messages of
        // any other class get no category header.
        if (!MessageType.HEARTBEAT.matches(message.getMessageType())) {
            if (message instanceof ErrorEvent) {
                this.headers.put(EventClient.HeaderKey.EVENT_CATEGORY, EventCategory.ErrorEvent.toString());
            } else if (message instanceof AppEvent) {
                this.headers.put(EventClient.HeaderKey.EVENT_CATEGORY, EventCategory.AppEvent.toString());
            } else if (message instanceof AdEvent) {
                this.headers.put(EventClient.HeaderKey.EVENT_CATEGORY, EventCategory.AdEvent.toString());
            } else if (message instanceof GameEvent) {
                this.headers.put(EventClient.HeaderKey.EVENT_CATEGORY, EventCategory.GameEvent.toString());
            }
        } else {
            if (message instanceof AppEvent) {
                this.headers.put(EventClient.HeaderKey.EVENT_CATEGORY, EventCategory.AppEvent.toString());
            }
        }
        // The header is 1 when any one of the three debug flags holds, and 0 otherwise.
        if (LocalConfigManager.getInstance().isDebugMode() || GameSDK.isLoggable() || GameSDK.isdebugApk()) {
            this.headers.put(EventClient.HeaderKey.DEBUG_MODE, 1);
        } else {
            this.headers.put(EventClient.HeaderKey.DEBUG_MODE, 0);
        }
    }

    // Points the message at the heartbeat or the report endpoint
    private void prepareEndpoint(EventMessage message) {
        if (message.getMessageType() == null) {
            logger.warnLog("MessageType not found for " + message);
        }

        // This overwrites any endpoint the message already carried, so each send recomputes the
        // endpoint from the message type and the current config.
        message.setEndpoint(MessageType.HEARTBEAT.matches(message.getMessageType()) ? EventClient.heartbeatUrl : LocalConfigManager.getInstance().getReportUrl());
    }

    List<EventClient.EventSentResult> send() {
        List<EventClient.EventSentResult> results = new ArrayList<>();
        for (String endpoint:endpoints) {
            // Each endpoint gets its own HttpEventRequest carrying the same message and headers,
            // and the results keep the order of the endpoints.
            results.add(new HttpEventRequest(endpoint, message, headers).execute());
        }
        return results;
    }

    @Override
    public void run() {
        try {
            List<EventClient.EventSentResult> results = send();
            for (EventClient.EventSentResult result:results) {
                // Senders built without a callback only return their results through send; here
                // those results are dropped.
                if (callback != null) {
                    if (result.getThrowable() == null) {
                        callback.onResponse(result.getStatusCode(), result.getBody());
                    } else {
                        callback.onFailure(result.getThrowable());
                    }
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "JSONSender");
        }
    }
}
