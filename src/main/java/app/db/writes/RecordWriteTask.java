/*
 * Defers inserting one ValueRecord: run passes it to DatabaseWriter.insertRecord with the insert
 * statement from the owner's statements holder, the same holder the update tasks use.
 */
package app.db.writes;

import android.database.sqlite.SQLiteStatement;
import app.sdk.core.storage.db.records.ValueRecord;

class RecordWriteTask implements Runnable {
    final DatabaseWriter owner;
    final ValueRecord record;

    RecordWriteTask(DatabaseWriter owner, ValueRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = this.owner.statements.getInsertStatement();
            DatabaseWriter.insertRecord(this.owner, this.record, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
