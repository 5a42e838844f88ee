/*
 * Wraps the app's SQLite database, which holds five kinds of records: a cache keyed by API string,
 * notifications stored as JSON per language with a read flag, bookmarks per language, and two
 * alarm tables holding on/off text. Nearly every public method follows the same pattern: open()
 * builds a new DatabaseHelper and writable handle into the shared fields, the query or write runs,
 * and close() releases both. checkData and checkNotificationData never open on their own, so they
 * work only while another method holds the handle open, as insert and insertNotification do.
 * Notification rows are read back through Gson into NotificationPayload objects.
 */
package com.quanetor.livetv.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quanetor.livetv.bean.NotificationDB;
import com.quanetor.livetv.bean.SettingAlarmDB;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import app.miretix.push.NotificationPayload;

public class DBManager {

    /**
     * Both this and database are replaced on every open(). close() closes whichever pair was
     * opened last, so open and close have to alternate.
     */
    private DatabaseHelper dbHelper;
    /**
     * Kept only so that each open() can build a fresh DatabaseHelper.
     */
    private Context context;
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }


    /**
     * Closes both the helper and the handle. It assumes open() has already run, because both
     * fields start out null.
     */
    public void close() {
        dbHelper.close();
        database.close();
    }

    /**
     * Upserts a cache entry. checkData runs against the handle opened just below; a missing key is
     * then inserted, and an existing key has its data overwritten. The literal "api" in the where
     * clause is the column that DatabaseHelper._ID names.
     */
    public void insert(String api, String data) {
        open();
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper._ID, api);
        contentValue.put(DatabaseHelper.DATA, data);
        if (!checkData(api)) {
            database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
        } else {
            database.update(DatabaseHelper.TABLE_NAME, contentValue, "api = ?", new String[]{api});
        }
        close();
    }

    /**
     * Uses the same upsert pattern for notifications keyed by NOTIFICATION_ID, storing the payload
     * text, read flag and language together. If the insert throws, it retries as an update of the
     * row with that id.
     */
    public void insertNotification(String id, String data, String isRead, String lang) {
        Log.i("insert notification = = ", id + "/n" + data + "/n" + isRead + "/n" + lang);
        open();
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.NOTIFICATION_ID, id);
        contentValue.put(DatabaseHelper.DATA, data.replace("'", "'"));
        contentValue.put(DatabaseHelper.ISREAD_NOTIFICATION, isRead);
        contentValue.put(DatabaseHelper.LANG, lang);
        if (!checkNotificationData(id)) {
            try {
                database.insert(DatabaseHelper.NOTIFICATION_TABLE_NAME, null, contentValue);
            } catch (Exception e) {
                database.update(DatabaseHelper.NOTIFICATION_TABLE_NAME, contentValue, DatabaseHelper.NOTIFICATION_ID + "=?", new String[]{id});
            }

        } else {
            database.update(DatabaseHelper.NOTIFICATION_TABLE_NAME, contentValue, DatabaseHelper.NOTIFICATION_ID + "=?", new String[]{id});
        }
        close();
    }

    /**
     * Overwrites only the data column of the cache row whose api equals the key. It returns the
     * number of affected rows, which is 0 when the key is absent. It works on the handle already
     * held and closes it afterwards.
     */
    public int update(String api, String data) {


        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.DATA, data);
        int i = database.update(DatabaseHelper.TABLE_NAME, contentValues, "api = ?", new String[]{api});
        close();
        return i;
    }

    /**
     * Sets the read flag of one notification. Writing the id back into NOTIFICATION_ID changes
     * nothing, since it equals the value the row is matched on. fetchAllUnReadNotification treats
     * the text "0" as unread.
     */
    public void updateNotification(String id, String isread) {

        Log.i("update notification = = ", id + "/n" + isread);
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.NOTIFICATION_ID, id);
        contentValues.put(DatabaseHelper.ISREAD_NOTIFICATION, isread);
        database.update(DatabaseHelper.NOTIFICATION_TABLE_NAME, contentValues, DatabaseHelper.NOTIFICATION_ID + "=?", new String[]{id});
        close();
    }

/**
 * Sets is_on for every SettingsAlarm row with this _id. The column is not UNIQUE, so duplicate
 * rows from repeated insertAlarm calls all change together.
 */
public void updateAlarm(String id, String isOn) {

    open();
    ContentValues contentValues = new ContentValues();
    contentValues.put(DatabaseHelper.IS_ON, isOn);
    database.update(DatabaseHelper.SETTING_ALARM_TABLE_NAME, contentValues, DatabaseHelper.ALARM_ID + "=?", new String[]{id});
    close();
}


    /**
     * Does the same as updateAlarm on the schedule alarm table, again changing every row that
     * shares the id.
     */
    public void updateScheduleAlarm(String id, String isOn) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.IS_ON, isOn);
        database.update(DatabaseHelper.SETTING_SCHEDULE_ALARM_TABLE_NAME, contentValues, DatabaseHelper.ALARM_ID + "=?", new String[]{id});
        close();
    }

    /**
     * Removes the cache row whose api equals the decimal text of the number; for example, 42
     * matches '42'. It runs on the handle already held and does not close it.
     */
    public void delete(long api) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper._ID + "='" + api + "'", null);
    }


    /**
     * Returns the cached data for an api key, or an empty string when no row matches. Because the
     * key is UNIQUE, at most one row exists, so reading the first row is enough.
     */
    @SuppressLint("Range")
    public String fetch(String api) {

        open();

        String[] columns = new String[]{DatabaseHelper.DATA};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, "api = ?", new String[]{api}, null, null, null);
        String data = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                data = cursor.getString(cursor.getColumnIndex("data"));
            }
        }
        cursor.close();

        close();

        return data;
    }

    /**
     * Reports whether a cache row with this key exists by checking for a non-zero row count.
     * Callers must already hold an open handle, as insert does.
     */
    public boolean checkData(String id) {

        String[] columns = new String[]{DatabaseHelper.DATA};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, "api = ?", new String[]{id}, null, null, null);
        boolean isExists = false;
        if (cursor != null) {
            if (cursor.getCount() > 0)
                isExists = true;
        }
        cursor.close();


        return isExists;
    }

    /**
     * Runs the same existence test on notification_id. insertNotification uses it to choose
     * between insert and update.
     */
    public boolean checkNotificationData(String id) {

        String[] columns = new String[]{DatabaseHelper.DATA};
        Cursor cursor = database.query(DatabaseHelper.NOTIFICATION_TABLE_NAME, columns, "notification_id = ?", new String[]{id}, null, null, null);
        boolean isExists = false;
        if (cursor != null) {
            if (cursor.getCount() > 0)
                isExists = true;

            cursor.close();
        }


        return isExists;
    }


    /**
     * Deletes every cache row and leaves notifications, bookmarks and alarms untouched. It runs on
     * the current handle without closing it.
     */
    public void clearAllData() {
        database.delete(DatabaseHelper.TABLE_NAME, null, null);
    }


    /**
     * Collects the api value of every bookmark across all languages, in table order; an empty
     * table gives an empty list. The column read by the literal name "api" is the same one
     * requested through _ID.
     */
    @SuppressLint("Range")
    public List<String> fetchAllBookMarkIDs() {

        open();
        List<String> lstBookmarkIDs = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper._ID};
        Cursor cursor = database.query(DatabaseHelper.BOOKMARK_TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String strBookmark = cursor.getString(cursor.getColumnIndex("api"));
                    lstBookmarkIDs.add(strBookmark);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstBookmarkIDs;
    }

    /**
     * Returns the raw data text of each bookmark saved under the given language, without parsing
     * it.
     */
    @SuppressLint("Range")
    public List<String> fetchAllBookMark(String lang) {

        open();
        List<String> lstBookmark = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper.DATA};
        Cursor cursor = database.query(DatabaseHelper.BOOKMARK_TABLE_NAME, columns, DatabaseHelper.LANG + "=?", new String[]{lang}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String strBookmark = cursor.getString(cursor.getColumnIndex("data"));
                    lstBookmark.add(strBookmark);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstBookmark;
    }

    /**
     * Builds one NotificationDB per notification row of the language, parsing the JSON data with
     * Gson and copying the read flag.
     */
    @SuppressLint("Range")
    public List<NotificationDB> fetchAllNotification(String lang) {

        open();
        List<NotificationDB> lstNotification = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper.DATA, DatabaseHelper.ISREAD_NOTIFICATION};
        Cursor cursor = database.query(DatabaseHelper.NOTIFICATION_TABLE_NAME, columns, DatabaseHelper.LANG + "=?", new String[]{lang}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    NotificationDB db = new NotificationDB();

                    // A row whose data fails to parse is printed and left out of the list. The
                    // cursor still advances afterwards, so the loop always ends.
                    try {

                        db.setPayload(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("data")), NotificationPayload.class));
                        db.setIsRead(cursor.getString(cursor.getColumnIndex("isread")));

                        lstNotification.add(db);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstNotification;
    }

    /**
     * Counts the notifications of one language whose isread is the text '0'. Rows with any other
     * value, including null, are not counted.
     */
    @SuppressLint("Range")
    public int fetchAllUnReadNotification(String lang) {

        open();

        String[] columns = new String[]{DatabaseHelper.DATA};
        Cursor cursor = database.query(DatabaseHelper.NOTIFICATION_TABLE_NAME, columns, DatabaseHelper.LANG + "=?" + " AND " + DatabaseHelper.ISREAD_NOTIFICATION + "='0'", new String[]{lang}, null, null, null);
        int count = cursor.getCount();
        cursor.close();

        close();

        return count;
    }

    /**
     * Deletes every notification for one language, read or unread, and leaves other languages
     * intact.
     */
    @SuppressLint("Range")
    public void deleteAllNotification(String lang) {
        open();
        database.delete(DatabaseHelper.NOTIFICATION_TABLE_NAME, DatabaseHelper.LANG + "=?", new String[]{lang});
        close();
    }

    /**
     * Removes the bookmark with this api key, whatever its language.
     */
    public void deleteBookMark(String api) {
        open();
        database.delete(DatabaseHelper.BOOKMARK_TABLE_NAME, DatabaseHelper._ID + "=?", new String[]{api});
        close();
    }

    /**
     * Removes all bookmarks saved under one language, and only those.
     */
    public void deleteAllBookMark(String lang) {
        open();
        database.delete(DatabaseHelper.BOOKMARK_TABLE_NAME, DatabaseHelper.LANG + "=?", new String[]{lang});
        close();
    }


    //====================SettingAlarm==============

    public void insertAlarm(String Id) {
        // Adds an alarm row switched off ("0"). Nothing checks for an existing row, so two calls
        // with one id store two rows.
        open();
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.ALARM_ID, Id);
        contentValue.put(DatabaseHelper.IS_ON, "0");
        database.insert(DatabaseHelper.SETTING_ALARM_TABLE_NAME, null, contentValue);
        close();
    }

    /**
     * Maps every SettingsAlarm row, in table order, to a SettingAlarmDB carrying its id and on/off
     * text.
     */
    @SuppressLint("Range")
    public List<SettingAlarmDB> fetchAllAlarm() {
        open();
        List<SettingAlarmDB> lstSettingAlarm = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper.ALARM_ID, DatabaseHelper.IS_ON};

        Cursor cursor = database.query(DatabaseHelper.SETTING_ALARM_TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SettingAlarmDB settingAlarmDB = new SettingAlarmDB();
                    settingAlarmDB.setId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.ALARM_ID)));
                    settingAlarmDB.setIs_on(cursor.getString(cursor.getColumnIndex(DatabaseHelper.IS_ON)));
                    lstSettingAlarm.add(settingAlarmDB);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstSettingAlarm;
    }

    //=======================Setting Schedule Alarm===========================================

    public void insertScheduleAlarm(String Id, String ProgramName, String StartDate, String isOn) {
        // Stores a scheduled alarm with its program name, start date and initial on/off text. Like
        // insertAlarm, it always appends a new row.
        open();
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.ALARM_ID, Id);
        contentValue.put(DatabaseHelper.PROGRAMNAME, ProgramName);
        contentValue.put(DatabaseHelper.STARTDATE, StartDate);
        contentValue.put(DatabaseHelper.IS_ON, isOn);
        database.insert(DatabaseHelper.SETTING_SCHEDULE_ALARM_TABLE_NAME, null, contentValue);
        close();
    }

    /**
     * Lists the program names of all scheduled alarms whose start_date text equals the argument
     * exactly. The caller must therefore pass the date in the same text form it was stored in.
     */
    @SuppressLint("Range")
    public List<String> fetchProgramName(String startdate) {
        open();
        List<String> lstProgramName = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper.PROGRAMNAME};
        Cursor cursor = database.query(DatabaseHelper.SETTING_SCHEDULE_ALARM_TABLE_NAME, columns, DatabaseHelper.STARTDATE + "=?", new String[]{startdate}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String strBookmark = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PROGRAMNAME));
                    lstProgramName.add(strBookmark);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstProgramName;

    }
    /**
     * Performs the same mapping as fetchAllAlarm for the schedule table; program name and start
     * date are not loaded.
     */
    @SuppressLint("Range")
    public List<SettingAlarmDB> fetchAllScheduleAlarm() {
        open();
        List<SettingAlarmDB> lstSettingAlarm = new ArrayList<>();
        String[] columns = new String[]{DatabaseHelper.ALARM_ID, DatabaseHelper.IS_ON};

        Cursor cursor = database.query(DatabaseHelper.SETTING_SCHEDULE_ALARM_TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SettingAlarmDB settingAlarmDB = new SettingAlarmDB();
                    settingAlarmDB.setId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.ALARM_ID)));
                    settingAlarmDB.setIs_on(cursor.getString(cursor.getColumnIndex(DatabaseHelper.IS_ON)));
                    lstSettingAlarm.add(settingAlarmDB);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();

        close();

        return lstSettingAlarm;
    }

    /**
     * Saves a bookmark. Because the api column is UNIQUE, an id that is already bookmarked is not
     * replaced, and SQLiteDatabase.insert reports the failure by returning -1 instead of throwing.
     */
    public void insertBookMark(String Id, String data, String lang) {
        open();
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper._ID, Id);
        contentValue.put(DatabaseHelper.DATA, data);
        contentValue.put(DatabaseHelper.LANG, lang);
        database.insert(DatabaseHelper.BOOKMARK_TABLE_NAME, null, contentValue);
        close();
    }


    /**
     * Creates a new helper on each call, so the first getWritableDatabase after install or a
     * version bump runs onCreate or onUpgrade. It returns this so that calls can be chained.
     */
    public DBManager open() {

        dbHelper = new DatabaseHelper(context);

        database = dbHelper.getWritableDatabase();

        return this;
    }
}
