/*
 * Stores scan results in SQLite and reads them back as detached cursors: storeScan replaces all
 * services and their events in one transaction, linking each event to its service's new row id,
 * while storeEvents adds events later and skips ones already stored. Reads go through query, which
 * copies rows into a MatrixCursor so the database can close before the cursor is returned. Every
 * method opens its own Helper, so no connection is kept between calls.
 */
package com.eltavan.dvb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The channel database dvb.db: the services a scan found (table services), their EPG events
 * (events) and the satellites given to preloadFromSatInfo (satellites). Each call opens and closes
 * the database; the cursors it returns hold copies of the rows.
 */
public class DVBDataProvider {
    /**
     * query copies columns by index in this order, so the returned cursor's column names and
     * positions match this list.
     */
    private static final String[] SERVICE_COLUMNS = {"_id", "service_id", "ts_id", "frequency", "name", "type", "number", "scrambled", "audio", "cur_audio"};
    private static final String[] EVENT_COLUMNS = {"_id", "db_srv_id", "event_id", "start", "duration", "name", "description"};

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Schema version 1; the tables are created only when the file is first made.
            super(context, "dvb.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE services (_id INTEGER PRIMARY KEY AUTOINCREMENT, service_id INTEGER, ts_id INTEGER, frequency INTEGER, name TEXT, type INTEGER, number INTEGER, scrambled INTEGER, audio TEXT, cur_audio INTEGER)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, db_srv_id INTEGER, event_id INTEGER, start INTEGER, duration INTEGER, name TEXT, description TEXT)");
            db.execSQL("CREATE TABLE satellites (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, longitude INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Every stored service ordered by type then number. */
    public static Cursor queryServices(Context context) {
        // Sorted by type then number, e.g. every type 1 row before any type 2 row.
        return query(context, "services", SERVICE_COLUMNS, null, null, "type, number");
    }

    /** The EPG events of the service (database id) that overlap [fromSec, toSec), ordered by start. */
    public static Cursor queryEvents(Context context, int dbServiceId, long fromSec, long toSec) {
        // An event overlaps when it starts before toSec and ends after fromSec; e.g. start 100,
        // duration 50 ends at 150 and is kept for [120, 200), while start 60, duration 60 ends at
        // 120 and is dropped. Bound values are text: the start column's integer affinity converts
        // them, but start + duration has none, so CAST makes that comparison numeric.
        return query(context, "events", EVENT_COLUMNS, "db_srv_id = ? AND start < ? AND start + duration > CAST(? AS INTEGER)",
                new String[] {Integer.toString(dbServiceId), Long.toString(toSec), Long.toString(fromSec)}, "start");
    }

    /** Replaces the stored satellites with the DVBSatInfo list; gives how many were stored. */
    public static int preloadFromSatInfo(Context context, List satInfos) {
        SQLiteDatabase db = new Helper(context).getWritableDatabase();
        try {
            db.beginTransaction();
            // The delete and inserts share the transaction, so an exception such as a
            // non-DVBSatInfo element rolls back the delete too; an empty list leaves the table
            // empty and gives 0.
            db.delete("satellites", null, null);
            for (Object o : satInfos) {
                ContentValues v = new ContentValues();
                v.put("name", ((DVBSatInfo) o).name);
                v.put("longitude", ((DVBSatInfo) o).longitude);
                db.insert("satellites", null, v);
            }
            db.setTransactionSuccessful();
            return satInfos.size();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /** Replaces the services and events with a scan's; events.get(i) belongs to services.get(i). */
    static void storeScan(Context context, List<ContentValues> services, List<List<ContentValues>> events) {
        SQLiteDatabase db = new Helper(context).getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("services", null, null);
            db.delete("events", null, null);
            for (int i = 0; i < services.size(); i++) {
                // insert gives the new row's _id, which becomes each event's db_srv_id; events
                // must hold at least as many lists as services, and the caller's event values are
                // changed in place.
                long id = db.insert("services", null, services.get(i));
                for (ContentValues ev : events.get(i)) {
                    ev.put("db_srv_id", id);
                    db.insert("events", null, ev);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /** Adds the events of the service (database id) that are not stored yet; gives how many. */
    static int storeEvents(Context context, int dbServiceId, List<ContentValues> events) {
        SQLiteDatabase db = new Helper(context).getWritableDatabase();
        int added = 0;
        try {
            for (ContentValues ev : events) {
                // An event counts as stored when the same service, event_id and start exist; with
                // no transaction each insert is seen by the next check, so a duplicate inside the
                // list is skipped too.
                if (DatabaseUtils.queryNumEntries(db, "events", "db_srv_id = ? AND event_id = ? AND start = ?",
                        new String[] {Integer.toString(dbServiceId), ev.getAsString("event_id"), ev.getAsString("start")}) > 0)
                    continue;
                ev.put("db_srv_id", dbServiceId);
                db.insert("events", null, ev);
                added++;
            }
        } finally {
            db.close();
        }
        return added;
    }

    /** The first service that matches, or null. */
    static ContentValues findService(Context context, String where, String... args) {
        // Ordered by _id, so of several matches the lowest id wins.
        Cursor c = query(context, "services", SERVICE_COLUMNS, where, args, "_id");
        try {
            if (!c.moveToFirst())
                return null;
            ContentValues v = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(c, v);
            return v;
        } finally {
            c.close();
        }
    }

    static void setCurrentAudio(Context context, int dbServiceId, int index) {
        SQLiteDatabase db = new Helper(context).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("cur_audio", index);
        // When no row has that id, nothing changes.
        db.update("services", v, "_id = ?", new String[] {Integer.toString(dbServiceId)});
        db.close();
    }

    private static Cursor query(Context context, String table, String[] columns, String where, String[] args, String order) {
        SQLiteDatabase db = new Helper(context).getReadableDatabase();
        MatrixCursor copy = new MatrixCursor(columns);
        // The cursor closes before the finally closes the database, and the copy stays readable
        // after both.
        try (Cursor c = db.query(table, columns, where, args, null, null, order)) {
            while (c.moveToNext()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < row.length; i++)
                    row[i] = c.getType(i) == Cursor.FIELD_TYPE_STRING ? c.getString(i) : c.isNull(i) ? null : (Object) c.getLong(i);
                copy.addRow(row);
            }
        } finally {
            db.close();
        }
        return copy;
    }
}
