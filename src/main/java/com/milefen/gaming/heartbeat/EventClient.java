/*
 * Sends event messages over HTTP, or queues them in a local store for later sending. saveEvent
 * only logs the message and enqueues it in the EventCacheStore. EventSenderService later drains
 * that store through sendSync, which runs a JsonSender on the calling thread and returns one
 * result per endpoint. sendEvent runs the JsonSender on a single background thread and passes each
 * result to a callback. JsonSender reads the static heartbeat URL to pick the endpoint for
 * heartbeat messages.
 */
package com.milefen.gaming.heartbeat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milefen.gaming.Environment;
import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventClient {
    /**
     * Built once at class load by appending "/v1/heartbeat" to the environment's heartbeat host.
     */
    static final String heartbeatUrl;
    private static Map<String, Integer> endpointsByKey;

    static {
        heartbeatUrl = Environment.HEARTBEAT_HOST + "/v1/heartbeat";
        endpointsByKey = new HashMap<>();
        // This static block reads LocalConfigManager when the class loads, so that singleton must
        // be usable before EventClient is first touched.
        endpointsByKey.put(LocalConfigManager.getInstance().getReportUrl(), 0);
    }

    private Logger logger = new Logger(EventClient.class.getSimpleName());
    private Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private EventCacheStore eventStore;
    /**
     * With a single worker thread, asynchronous sends run one at a time in the order they were
     * submitted and never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventClient(EventCacheStore eventStore) {
        this.eventStore = eventStore;
    }

    public void saveEvent(EventMessage message) {
        logger.debugLog(String.format("%s::%s", message.getMessageType(), gson.toJson(message)));

        eventStore.enqueue(message);
    }

    public void sendEvent(EventMessage message, EventCallback callback) {
        if (message != null) {
            logger.infoLog(String.format("%s::%s", message.getMessageType(), gson.toJson(message)));

            // The JsonSender constructor resolves the endpoint and headers on the caller's thread,
            // so a missing endpoint throws here rather than on the executor.
            JsonSender sender = new JsonSender(message, callback);
            executor.execute(sender);
        }
    }

    public List<EventSentResult> sendSync(EventMessage message) {
        if (message != null) {
            logger.infoLog(message.toLogString());
            return new JsonSender(message).send();
        }
        // A null message gives null here rather than an empty list.
        return null;
    }

    /**
     * JsonSender calls one of these methods once for each endpoint result, on the executor thread.
     */
    public interface EventCallback {
        void onResponse(int code, String body);

        void onFailure(Throwable t);
    }

    enum HeaderKey {
        EVENT_BUCKET("X-YOLOO-EVENT-BUCKET"),
        EVENT_CATEGORY("X-YOLOO-EVENT-CATEGORY"),
        DEBUG_MODE("X-YOLOO-DEBUG-MODE");

        private String headerName;

        HeaderKey(String headerName) {
            this.headerName = headerName;
        }

        public String getHeaderName() {
            return headerName;
        }
    }

    /**
     * JsonSender and EventSenderService treat a null throwable as a received response with a
     * status and body, and a non-null throwable as a failed send.
     */
    public static class EventSentResult {
        private Integer statusCode;
        private String body;
        private Throwable throwable;

        public EventSentResult(Integer statusCode, String body, Throwable throwable) {
            this.statusCode = statusCode;
            this.body = body;
            this.throwable = throwable;
        }

        public String getBody() {
            return body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public Throwable getThrowable() {
            return throwable;
        }

        @Override
        public String toString() {
            return "SyncEventSentResult{" +
                    "statusCode=" + statusCode +
                    ", body='" + body + '\'' +
                    ", throwable=" + throwable +
                    '}';
        }
    }
}
