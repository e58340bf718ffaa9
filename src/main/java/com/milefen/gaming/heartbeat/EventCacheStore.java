/*
 * Keeps outgoing events in the local event_cache table and hands them back in batches for sending.
 * enqueue writes each event as JSON bytes tagged with its class name, and loadEvents rebuilds
 * events by reflection on that name. markEventSent stamps a row so that it is held back for 30
 * seconds, and deleteEvents removes a row. All four methods share the one writable database opened
 * in the constructor, and they return empty or zero results when it is closed.
 */
package com.milefen.gaming.heartbeat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milefen.gaming.event.EventMessage;
import com.milefen.gaming.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class EventCacheStore {

    private EventCacheDbHelper dbHelper;
    private SQLiteDatabase database;
    private Logger logger = new Logger(EventCacheStore.class.getSimpleName());

    public EventCacheStore(Context context) {
        this.dbHelper = new EventCacheDbHelper(context, "gamesdk.db", 1);
        // Opens or creates the database file right away, so construction does disk I/O and runs
        // onCreate on first use.
        database = dbHelper.getWritableDatabase();
        context.getDatabasePath("gamesdk.db");
    }

    /**
     * Returns null when the stored class name cannot be loaded or the JSON does not parse. The
     * error is only logged, so callers can receive null entries.
     */
    private EventMessage readEvent(Cursor cursor) {

        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        byte[] blob = cursor.getBlob(cursor.getColumnIndex("payload"));
        EventMessage event = null;
        try {
            Class<?> clazz = Class.forName(type);
            event = EventMessage.fromJson(new String(blob), clazz);
            event.setId(id);
            event.setRawJson(new String(blob));
        } catch (Throwable e) {
            logger.printStackTrace(e);
        }
        return event;
    }

    private boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    public List<EventMessage> loadEvents(int limit) {
        List<EventMessage> events = new ArrayList<>();
        if (isDatabaseOpen()) {
            Cursor cursor = null;
            long currentTimeMillis = System.currentTimeMillis();
            try {
                synchronized (this) {
                    // Only rows whose last_time is more than 30 seconds old qualify; for example,
                    // at now=100000 the bound is 70000. Unsent rows keep last_time 0 and always
                    // match. Highest priority comes first, then insertion order.
                    cursor = database.rawQuery("SELECT * FROM event_cache WHERE last_time < ?  ORDER BY priority DESC,id ASC LIMIT ? ", new String[]{Long.toString(currentTimeMillis - 30000),String.valueOf(limit)});
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            EventMessage event = readEvent(cursor);
                            events.add(event);
                        }
                    }
                }
            } catch (Throwable throwable) {
                logger.warnLog(throwable.getMessage());
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable th) {
                    logger.warnLog(th.getMessage());
                }
            }
        }
        return events;
    }
    public void enqueue(EventMessage event) {
        logger.debugLog("Enqueue: " + event.toJson());
        if (event != null && database.isOpen()) {
            synchronized (this) {
                try {
                    database.beginTransaction();
                    // priority and last_time take the column defaults. expire_time is the event
                    // timestamp plus 604800000 ms, which is seven days.
                    database.execSQL("INSERT INTO event_cache (type, timestamp, expire_time, payload) VALUES (?, ?, ?, ?) ",
                            new Object[]{
                                    event.getClass().getName(),
                                    event.getTimestamp(),
                                    event.getTimestamp() + 604800000L,
                                    event.toJson().getBytes()
                            });
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    logger.errorLog(e.getMessage());
                } finally {
                    try {
                        database.endTransaction();
                    } catch (Throwable th) {
                        logger.errorLog(th.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Returns the number of rows removed, or 0 when the database is closed or the delete throws.
     */
    public int deleteEvents(int id) {
        if (!isDatabaseOpen()) {
            return 0;
        }
        int result = 0;
        try {
            result = database.delete("event_cache",
                    " id IN (" + id + ")",
                    new String[0]);
        } catch (Throwable th) {
            logger.printStackTrace(th);
        }
        return result;
    }

    /**
     * Sets last_time to now, which keeps the row out of loadEvents results for the next 30
     * seconds. Returns the updated row count and lets exceptions reach the caller.
     */
    public int markEventSent(int id) {
        if (!isDatabaseOpen()) {
            return 0;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_time", System.currentTimeMillis());
        return database.update("event_cache", contentValues,
                "id = ?",
                new String[]{String.valueOf(id)});
    }
}
