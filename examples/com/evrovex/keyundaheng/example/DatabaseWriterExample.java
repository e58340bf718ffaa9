/*
 * Exercises DatabaseWriter: it queues inserts, range updates and an event insert, closes the
 * writer so the queue drains, then reopens the file read-only and prints both tables.
 */
package com.evrovex.keyundaheng.example;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import app.db.writes.DatabaseWriter;
import app.sdk.core.storage.db.records.EventRecord;
import app.sdk.core.storage.db.records.ValueRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a writer on app.db, queues each kind of write, waits for its thread and prints the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseWriterExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseWriter writer = new DatabaseWriter(context, "app.db");
        for (int index = 0; index < 4; index++) {
            writer.writeRecord(new ValueRecord(1, index, 0, 1000));
        }
        writer.writeRange(1, 1, 2, 5);
        writer.writeRangeTimestamp(1, 2, 3, 2000);
        writer.writeIndexedTimestamp(1, 0, 3000);
        writer.writeItem(new EventRecord("level_start", 4000));
        // close blocks until every queued task has run, so the rows are written before the query
        // below.
        writer.close();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("app.db").getPath(), null,
            SQLiteDatabase.OPEN_READONLY);
        // Expected rows for mode 1: idx 0 mask 0 time 3000, idx 1 mask 5 time 1000, idx 2 mask 5
        // time 2000, idx 3 mask 0 time 2000, since each update changes one column and keeps the
        // other.
        print(db, "SELECT mode, idx, mask, timestamp FROM value_records ORDER BY mode, idx");
        print(db, "SELECT name, timestamp FROM event_records");
        db.close();
    }

    private static void print(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            System.out.println(sql + "\n" + DatabaseUtils.dumpCursorToString(cursor));
        }
    }
}
