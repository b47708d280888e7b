// Stands in for Analytics for Firebase's renamed event store (app.measurement.service.EventStore): an in-memory SQLite database of
// raw events, each app's default event parameters and user properties.
package app.measurement.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import clock.Clock;
import clock.ClockSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps raw events, each app's default event parameters and user properties in an in-memory SQLite
 * database that getDatabase creates with its three tables on first call. Events get a timestamp
 * from the shared clock, and their parameters are stored as JSON text; backfillParams later fills
 * in events stored without parameters. setProperty first deletes the app's property of that name
 * and kind, so a null value just removes it. queryProperties matches names by prefix with LIKE and
 * escapes !, % and _ so that they match literally.
 */
public class EventStore {
    private final Logger logger;
    private SQLiteDatabase database;

    public EventStore(Logger logger) {
        this.logger = logger;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("create table raw_events (app_id text not null, name text not null, timestamp integer not null, params text)");
            db.execSQL("create table default_event_params (app_id text primary key, parameters text not null)");
            db.execSQL("create table user_attributes (app_id text not null, origin text, name text not null, value text, conditional integer not null default 0)");
            database = db;
        }
        return database;
    }

    public ClockSource getClock() {
        return Clock.getInstance();
    }

    public Logger getLogger() {
        return logger;
    }

    /** Stores one event as it is logged. */
    public void addEvent(String appId, String name, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", getClock().currentTimeMillis());
        values.put("params", params == null ? null : toJson(params));
        getDatabase().insert("raw_events", null, values);
    }

    public void saveParams(String appId, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", toJson(params));
        getDatabase().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteParams(String appId) {
        getDatabase().delete("default_event_params", "app_id=?", new String[]{appId});
    }

    /** Gives the app's events stored without parameters these ones. */
    public void backfillParams(String appId, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("params", toJson(params));
        getDatabase().update("raw_events", values, "app_id=? and params is null", new String[]{appId});
    }

    /** The first column of the first row, or defaultValue when there is none. */
    public long queryLong(String sql, String[] args, long defaultValue) {
        Cursor cursor = getDatabase().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /** The app's user properties from origin (any when null) whose names start with prefix. */
    public List<Bundle> queryRecords(String appId, String origin, String prefix) {
        return queryProperties(appId, origin, prefix, 0);
    }

    public List<Bundle> queryConditionalRecords(String appId, String origin, String prefix) {
        return queryProperties(appId, origin, prefix, 1);
    }

    private List<Bundle> queryProperties(String appId, String origin, String prefix, int conditional) {
        List<Bundle> records = new ArrayList<>();
        String pattern = escape(prefix == null ? "" : prefix) + "%";
        Cursor cursor = origin == null
                ? getDatabase().rawQuery("select origin, name, value from user_attributes where app_id=? and conditional=? and name like ? escape '!'",
                        new String[]{appId, String.valueOf(conditional), pattern})
                : getDatabase().rawQuery("select origin, name, value from user_attributes where app_id=? and conditional=? and origin=? and name like ? escape '!'",
                        new String[]{appId, String.valueOf(conditional), origin, pattern});
        try {
            while (cursor.moveToNext()) {
                Bundle record = new Bundle();
                record.putString("origin", cursor.getString(0));
                record.putString("name", cursor.getString(1));
                record.putString("value", cursor.getString(2));
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public void setProperty(String appId, String origin, String name, Object value, boolean conditional) {
        getDatabase().delete("user_attributes", "app_id=? and name=? and conditional=?", new String[]{appId, name, conditional ? "1" : "0"});
        if (value == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("origin", origin);
        values.put("name", name);
        values.put("value", String.valueOf(value));
        values.put("conditional", conditional ? 1 : 0);
        getDatabase().insert("user_attributes", null, values);
    }

    private static String escape(String text) {
        return text.replace("!", "!!").replace("%", "!%").replace("_", "!_");
    }

    private static String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // JSONObject rejects only NaN and infinite numbers; such a value is left out
            }
        }
        return json.toString();
    }
}
