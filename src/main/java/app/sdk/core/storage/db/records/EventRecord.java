package app.sdk.core.storage.db.records;

/**
 * One event row: the event's name and when it happened.
 */
public class EventRecord {
    public final String name;
    public final long timestamp;

    public EventRecord(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
