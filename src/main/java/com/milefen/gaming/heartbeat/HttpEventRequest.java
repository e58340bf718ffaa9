/*
 * Sends one POST of a message's JSON to a URL, using a shared client with ten-second timeouts.
 * Each header key maps to its header name, and the value is sent as text. The caller gets back a
 * result that holds either the status and body, or the error.
 */
package com.milefen.gaming.heartbeat;

import com.milefen.gaming.event.EventMessage;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts one message's JSON to url with the given headers. A failed call comes back as a result
 * carrying the throwable instead of a status.
 */
class HttpEventRequest {
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private final String url;
    private final EventMessage message;
    private final Map<EventClient.HeaderKey, Object> headers;

    HttpEventRequest(String url, EventMessage message, Map<EventClient.HeaderKey, Object> headers) {
        this.url = url;
        this.message = message;
        this.headers = headers;
    }

    EventClient.EventSentResult execute() {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(jsonMediaType, message.toJson()));
        for (Map.Entry<EventClient.HeaderKey, Object> header : headers.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            builder.header(header.getKey().getHeaderName(), String.valueOf(header.getValue()));
        }
        // try-with-resources closes the response, which frees the connection after the body has
        // been read.
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            return new EventClient.EventSentResult(response.code(), response.body() != null ? response.body().string() : "", null);
        } catch (Exception e) {
            // Any exception, such as a timeout or an unreadable body, becomes a result with no
            // status and no body.
            return new EventClient.EventSentResult(null, null, e);
        }
    }
}
