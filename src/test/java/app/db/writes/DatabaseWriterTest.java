/*
 * Robolectric tests that drive DatabaseWriter against real SQLite files, then read the tables back
 * through a separate read-only connection. The first test checks the rows that value, range,
 * timestamp and event writes leave. The second captures System.err to check that failed writes are
 * printed rather than thrown, and that later writes still land.
 */
package app.db.writes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.sdk.core.storage.db.records.EventRecord;
import app.sdk.core.storage.db.records.ValueRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseWriterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachCallLeavesItsRows() throws Exception {
        DatabaseWriter writer = new DatabaseWriter(context, "writes.db");
        for (int index = 0; index < 4; index++) {
            writer.writeRecord(new ValueRecord(1, index, 1, 10));
        }
        writer.writeRecord(new ValueRecord(2, 1, 1, 10));
        // Before this call, mode 1 holds idx 0 to 3, each with mask 1 and timestamp 10. This call
        // sets mask 6 on idx 1 and 2. The next call then sets timestamp 50 on idx 2 and 3, leaving
        // idx 2 with mask 6 and idx 3 with mask 1.
        writer.writeRange(1, 1, 2, 6);
        writer.writeRangeTimestamp(1, 2, 3, 50);
        writer.writeIndexedTimestamp(2, 1, 90);
        writer.writeItem(new EventRecord("level_start", 70));
        // The tables are read only after close, so the checks see the state left by every call
        // above.
        writer.close();

        // The range ends are inclusive, mode 2 is untouched by mode 1's writes, timestamps keep the mask.
        assertEquals("1 0 1 10|1 1 6 10|1 2 6 50|1 3 1 50|2 1 1 90|",
            rows("writes.db", "SELECT mode, idx, mask, timestamp FROM value_records ORDER BY mode, idx"));
        assertEquals("level_start 70|", rows("writes.db", "SELECT name, timestamp FROM event_records"));
    }

    @Test
    public void failedWritesArePrintedAndTheThreadGoesOn() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Stack traces are printed to System.err, so it is swapped for a buffer the assertions can
        // search; the finally block restores it for other tests.
        System.setErr(new PrintStream(printed, true));
        try {
            DatabaseWriter writer = new DatabaseWriter(context, "failing.db");
            writer.writeRecord(new ValueRecord(1, 0, 1, 10));
            // This write has the same mode and idx as the one before it. The expected rows show it
            // is rejected with a SQLiteConstraintException and the first row (mask 1, timestamp
            // 10) is kept, while the idx 1 write after it still lands.
            writer.writeRecord(new ValueRecord(1, 0, 2, 20));
            writer.writeRecord(new ValueRecord(1, 1, 3, 30));
            writer.close();
            assertTrue(printed.toString().contains("SQLiteConstraintException"));
            assertEquals("1 0 1 10|1 1 3 30|",
                rows("failing.db", "SELECT mode, idx, mask, timestamp FROM value_records ORDER BY idx"));

            DatabaseWriter closed = new DatabaseWriter(context, "closed.db");
            // Closing the writer's helper directly makes both writes below fail; each must print
            // one IllegalStateException.
            closed.helper.close();
            closed.writeItem(new EventRecord("level_start", 70));
            closed.writeIndexedTimestamp(1, 0, 90);
            closed.close();
            // split with limit -1 keeps trailing empty pieces, so pieces minus one equals the
            // number of matches; two occurrences give three pieces.
            assertEquals(2, printed.toString().split("IllegalStateException", -1).length - 1);
        } finally {
            System.setErr(err);
        }
    }

    /**
     * Joins each row's columns with spaces and ends each row with '|', giving for example "1 0 1
     * 10|"; an empty result gives "".
     */
    private String rows(String name, String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null,
            SQLiteDatabase.OPEN_READONLY);
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the cursor before the database is closed below.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    rows.append(column == 0 ? "" : " ").append(cursor.getString(column));
                }
                rows.append('|');
            }
        }
        db.close();
        return rows.toString();
    }
}
