package app.sdk.core.storage.db.records;

/**
 * One value row: keyed by mode and index, with its mask and timestamp.
 */
public class ValueRecord {
    public final int mode;
    public final int index;
    public final int mask;
    public final long timestamp;

    public ValueRecord(int mode, int index, int mask, long timestamp) {
        this.mode = mode;
        this.index = index;
        this.mask = mask;
        this.timestamp = timestamp;
    }
}
