/*
 * Creates the event_cache table the first time the database is opened. Each row keeps a serialized
 * payload along with its type name, priority, creation time, last-sent time and expiry time.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventCacheDbHelper extends SQLiteOpenHelper {

    public EventCacheDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run on a file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS event_cache (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            " type VARCHAR(64) NOT NULL," +
            " priority SMALLINT NOT NULL DEFAULT 5," +
            " timestamp LONG NOT NULL," +
            " last_time LONG NOT NULL DEFAULT 0," +
            " expire_time LONG," +
            " payload BLOB"+
            ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
