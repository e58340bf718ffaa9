/*
 * Defers a single-index timestamp update: run fetches the owner's update statement and hands it,
 * with the captured mode, index and timestamp, to DatabaseWriter.updateIndexTimestamp.
 */
package app.db.writes;

import android.database.sqlite.SQLiteStatement;

class IndexedTimestampWriteTask implements Runnable {
    final DatabaseWriter owner;
    final int mode;
    final int index;
    final long timestamp;

    IndexedTimestampWriteTask(DatabaseWriter owner, int mode, int index, long timestamp) {
        this.owner = owner;
        this.mode = mode;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = owner.statements.getUpdateStatement();
            DatabaseWriter.updateIndexTimestamp(owner, mode, index, timestamp, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
