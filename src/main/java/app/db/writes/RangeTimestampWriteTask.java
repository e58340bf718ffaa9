/*
 * Holds a mode, an index range and a timestamp until run, which fetches the owner's update
 * statement and delegates the write to DatabaseWriter; failures are caught and printed.
 */
package app.db.writes;

import android.database.sqlite.SQLiteStatement;

/**
 * Like the single-index timestamp update, but hands startIndex and endIndex to
 * DatabaseWriter.updateRangeTimestamp with one update statement.
 */
class RangeTimestampWriteTask implements Runnable {
    final DatabaseWriter owner;
    final int mode;
    final int startIndex;
    final int endIndex;
    final long timestamp;

    RangeTimestampWriteTask(DatabaseWriter owner, int mode, int startIndex, int endIndex, long timestamp) {
        this.owner = owner;
        this.mode = mode;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // The statement is fetched on each run rather than at construction, so the task holds
            // only the owner.
            SQLiteStatement statement = owner.statements.getUpdateStatement();
            DatabaseWriter.updateRangeTimestamp(owner, mode, startIndex, endIndex, timestamp, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
