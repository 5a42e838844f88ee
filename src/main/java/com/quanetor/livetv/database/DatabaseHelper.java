/*
 * Defines the schema of the app's SQLite file: the table and column names shared with DBManager,
 * five CREATE statements, and version handling. SQLiteOpenHelper calls onCreate when the file is
 * first created and onUpgrade when the stored version is below DB_VERSION. Ids, flags and dates
 * are all stored as TEXT.
 */
package com.quanetor.livetv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "QuaneTor.DB";
    /**
     * Raising this value makes the next open run onUpgrade, which erases the contents of every
     * table.
     */
    public static final int DB_VERSION = 4;
    // Table Name
    public static final String TABLE_NAME = "QuaneTor";
    // Table columns
    public static final String _ID = "api";
    public static final String DATA = "data";
    /**
     * _ID above maps to the column "api", while ALARM_ID maps to "_id" and is used only by the two
     * alarm tables.
     */
    public static final String ALARM_ID = "_id";

    public static final String SETTING_ALARM_TABLE_NAME = "SettingsAlarm";
    public static final String IS_ON = "is_on";

    public static final String SETTING_SCHEDULE_ALARM_TABLE_NAME = "SettingsScheduleAlarm";
    public static final String PROGRAMNAME = "program_name";
    public static final String STARTDATE = "start_date";
    public static final String NOTIFICATION_TABLE_NAME = "Notification";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String ISREAD_NOTIFICATION = "isread";
    public static final String LANG = "language";

    // Table Name
    public static final String BOOKMARK_TABLE_NAME = "BookMark";
    // Creating table query
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" + _ID + " TEXT UNIQUE NOT NULL, " + DATA + " TEXT NOT NULL);";
    /**
     * Neither alarm table has a UNIQUE constraint, so the same _id can appear in several rows.
     */
    private static final String CREATE_SETTINGALARM_TABLE = "create table " + SETTING_ALARM_TABLE_NAME + "(" + ALARM_ID + " TEXT NOT NULL," + IS_ON + " TEXT);";
    private static final String CREATE_SETTINGSCHEDULE_ALARM_TABLE = "create table " + SETTING_SCHEDULE_ALARM_TABLE_NAME + "(" + ALARM_ID + " TEXT NOT NULL,"+PROGRAMNAME+" TEXT," + STARTDATE + " TEXT,"+IS_ON+" TEXT);";
    /**
     * notification_id is UNIQUE, which is what lets DBManager use it as the upsert key.
     */
    private static final String CREATE_NOTIFICATION_TABLE = "create table " + NOTIFICATION_TABLE_NAME + "(" + NOTIFICATION_ID + " TEXT UNIQUE NOT NULL, " + DATA + " TEXT NOT NULL," + LANG + " TEXT NOT NULL," + ISREAD_NOTIFICATION + " TEXT );";

    /**
     * Bookmarks use the same UNIQUE api column as the cache table, plus a required language
     * column.
     */
    private static final String CREATE_BOOKMARK_TABLE = "create table " + BOOKMARK_TABLE_NAME + "(" + _ID + " TEXT UNIQUE NOT NULL, " + DATA + " TEXT NOT NULL, " + LANG + " TEXT NOT NULL);";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates all five tables in a fresh database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_SETTINGALARM_TABLE);
        db.execSQL(CREATE_SETTINGSCHEDULE_ALARM_TABLE);
        db.execSQL(CREATE_BOOKMARK_TABLE);
        db.execSQL(CREATE_NOTIFICATION_TABLE);
    }

    /**
     * Drops all five tables and recreates them on any upgrade, so cached data, alarms, bookmarks
     * and notifications are all lost. IF EXISTS keeps the drop from failing when a table is absent
     * in the older file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SETTING_ALARM_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SETTING_SCHEDULE_ALARM_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + BOOKMARK_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE_NAME);
        onCreate(db);
    }


}
