/*
 * Persists value and event records to SQLite from a single-thread executor. The constructor opens
 * the database, which creates both tables on first use, and compiles the insert and update
 * statements once. The public write methods queue tasks, and the static helpers bind a task's
 * values into those shared statements and run them. Because one thread runs every task, the reused
 * statements are never bound from two threads at once, and tasks run in the order they were
 * queued.
 */
package app.db.writes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import app.sdk.core.storage.db.records.EventRecord;
import app.sdk.core.storage.db.records.ValueRecord;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Writes value and event records on one background thread. Each public call queues one task;
 * a task that fails prints its error and the thread goes on with the next.
 */
public class DatabaseWriter {

    final SQLiteOpenHelper helper;
    /**
     * statements serves value_records (insert and update); eventStatements serves event_records
     * (insert only, so its update is null).
     */
    final Statements statements;
    final Statements eventStatements;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DatabaseWriter(Context context, String name) {
        helper = new DbHelper(context, name);
        // Opening here, on the caller's thread, runs DbHelper.onCreate on a new file before any
        // task can touch the tables.
        SQLiteDatabase db = helper.getWritableDatabase();
        statements = new Statements(
            db.compileStatement("INSERT INTO value_records (mode, idx, mask, timestamp) VALUES (?, ?, ?, ?)"),
            // A null mask or timestamp keeps the stored one.
            db.compileStatement("UPDATE value_records SET mask = IFNULL(?, mask), timestamp = IFNULL(?, timestamp)"
                + " WHERE mode = ? AND idx BETWEEN ? AND ?"));
        eventStatements = new Statements(
            db.compileStatement("INSERT INTO event_records (name, timestamp) VALUES (?, ?)"), null);
    }

    public void writeRange(int mode, int startIndex, int endIndex, int mask) {
        executor.execute(new RangeWriteTask(this, mode, startIndex, endIndex, mask));
    }

    public void writeRangeTimestamp(int mode, int startIndex, int endIndex, long timestamp) {
        executor.execute(new RangeTimestampWriteTask(this, mode, startIndex, endIndex, timestamp));
    }

    public void writeIndexedTimestamp(int mode, int index, long timestamp) {
        executor.execute(new IndexedTimestampWriteTask(this, mode, index, timestamp));
    }

    public void writeRecord(ValueRecord record) {
        executor.execute(new RecordWriteTask(this, record));
    }

    public void writeItem(EventRecord item) {
        executor.execute(new ItemWriteTask(this, item));
    }

    /**
     * Runs the queued tasks to the end, stops the thread and closes the database.
     */
    public void close() throws InterruptedException {
        // shutdown refuses new tasks but lets queued ones finish, and a write call after it throws
        // RejectedExecutionException. Waiting with no practical limit before helper.close keeps
        // any task from using a closed database.
        executor.shutdown();
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        helper.close();
    }

    static void updateRangeMask(DatabaseWriter owner, int mode, int startIndex, int endIndex, int mask,
                                SQLiteStatement statement) {
        update(statement, mask, null, mode, startIndex, endIndex);
    }

    static void updateRangeTimestamp(DatabaseWriter owner, int mode, int startIndex, int endIndex, long timestamp,
                                     SQLiteStatement statement) {
        update(statement, null, timestamp, mode, startIndex, endIndex);
    }

    static void updateIndexTimestamp(DatabaseWriter owner, int mode, int index, long timestamp,
                                     SQLiteStatement statement) {
        // Start and end are the same index, so BETWEEN matches at most that one row.
        update(statement, null, timestamp, mode, index, index);
    }

    static void insertRecord(DatabaseWriter owner, ValueRecord record, SQLiteStatement statement) {
        // The statement is reused, so old bindings are cleared first; on a duplicate (mode, idx)
        // key executeInsert throws SQLiteConstraintException and the task fails.
        statement.clearBindings();
        statement.bindLong(1, record.mode);
        statement.bindLong(2, record.index);
        statement.bindLong(3, record.mask);
        statement.bindLong(4, record.timestamp);
        statement.executeInsert();
    }

    static void insertItem(DatabaseWriter owner, EventRecord item, SQLiteStatement statement) {
        statement.clearBindings();
        statement.bindString(1, item.name);
        statement.bindLong(2, item.timestamp);
        statement.executeInsert();
    }

    private static void update(SQLiteStatement statement, Integer mask, Long timestamp, int mode, int startIndex,
                               int endIndex) {
        // Clearing leaves any parameter not bound below as NULL, which IFNULL turns into the
        // stored value; without it, a mask from an earlier call would stay bound. Example on mode
        // 1: writeRange(1, 1, 2, 5) sets mask 5 on idx 1 and 2 and keeps their timestamps, then
        // writeRangeTimestamp(1, 2, 3, 2000) sets timestamp 2000 on idx 2 and 3 and keeps their
        // masks.
        statement.clearBindings();
        if (mask != null) {
            statement.bindLong(1, mask);
        }
        if (timestamp != null) {
            statement.bindLong(2, timestamp);
        }
        statement.bindLong(3, mode);
        // BETWEEN is inclusive at both ends; a start above the end, or a range with no rows,
        // changes nothing and raises no error.
        statement.bindLong(4, startIndex);
        statement.bindLong(5, endIndex);
        statement.executeUpdateDelete();
    }

    /**
     * The compiled statements of one table.
     */
    static class Statements {
        private final SQLiteStatement insertStatement;
        private final SQLiteStatement updateStatement;

        Statements(SQLiteStatement insertStatement, SQLiteStatement updateStatement) {
            this.insertStatement = insertStatement;
            this.updateStatement = updateStatement;
        }

        SQLiteStatement getInsertStatement() {
            return insertStatement;
        }

        SQLiteStatement getUpdateStatement() {
            return updateStatement;
        }
    }

    /**
     * Schema: value records keyed by mode and index, event records in insertion order.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context, String name) {
            // Schema version 1; onUpgrade is empty, so raising the version alters no existing
            // tables.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite key allows one row per (mode, idx) pair.
            db.execSQL("CREATE TABLE value_records (mode INTEGER, idx INTEGER, mask INTEGER, timestamp INTEGER,"
                + " PRIMARY KEY (mode, idx))");
            // No key beyond SQLite's rowid, so repeated names and times are all kept.
            db.execSQL("CREATE TABLE event_records (name TEXT, timestamp INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
