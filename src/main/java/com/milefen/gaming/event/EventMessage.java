package com.milefen.gaming.event;

import android.content.Context;

import com.google.gson.Gson;
import com.milefen.gaming.heartbeat.ProcessIdManager;
import com.milefen.gaming.heartbeat.UidManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message for the SDK's server. The device uid and the process id tell senders apart; the queue
 * keeps the message as its JSON and rebuilds it with fromJson. id, endpoint and the raw JSON are
 * local and not sent.
 */
public class EventMessage {
    private transient int id;
    private transient String endpoint;
    private transient String rawJson;

    private String messageType;
    private String uid;
    private String processId;
    private long timestamp;
    private List<Map<String, Object>> events;

    public EventMessage(Context context, MessageType messageType) {
        this.messageType = messageType.name();
        this.uid = UidManager.getInstance().getUid(context);
        this.processId = ProcessIdManager.getInstance().getProcessId(context);
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * An event message that carries one named event with its parameters.
     */
    public EventMessage(Context context, String name, Map<String, Object> params) {
        this(context, MessageType.EVENT);
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        event.put("params", params);
        events = new ArrayList<>();
        events.add(event);
    }

    public static EventMessage fromJson(String json, Class<?> clazz) {
        return (EventMessage) new Gson().fromJson(json, clazz);
    }

    /**
     * The JSON the message was loaded from, if any, else the message as JSON.
     */
    public String toJson() {
        return rawJson != null ? rawJson : new Gson().toJson(this);
    }

    public String toLogString() {
        return String.format("%s::%s", messageType, toJson());
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Map<String, Object>> getEvents() {
        return events;
    }
}
