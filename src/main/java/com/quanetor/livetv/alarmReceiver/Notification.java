/*
 * Names the reminder database, its single table and its columns, and opens it through
 * NotificationDBHelper. NotifyMe and NotificationPublisher use these constants for every insert,
 * query and delete. Version 1 creates the table. Any higher version drops it and creates it again,
 * which discards every stored reminder.
 */
package com.quanetor.livetv.alarmReceiver;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The reminders NotifyMe has scheduled, kept in their own database ("Notification.db", table
 * "notification") so they can be posted when their alarm fires and scheduled again after a
 * reboot.
 */
public class Notification {

    public static final String DB_NAME = "Notification.db";
    /**
     * Raising this runs onUpgrade, which drops every stored reminder rather than migrating the
     * rows.
     */
    public static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "notification";

    /**
     * Autoincrement row id. Its string form is the reminder's alarm and notification id and is
     * later parsed with Integer.parseInt.
     */
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    /**
     * The caller's key, which is how NotifyMe.cancel finds every row built with it.
     */
    public static final String CUSTOM_ID = "custom_id";
    /**
     * Both are epoch milliseconds from Calendar.getTimeInMillis: the alarm time and the recurrence
     * start.
     */
    public static final String TIME = "time";
    public static final String DSTART = "dstart";
    public static final String RRULE = "rrule";
    /**
     * Drawable resource ids. A large icon of 0 means none.
     */
    public static final String SMALL_ICON = "small_icon";
    public static final String LARGE_ICON = "large_icon";
    /**
     * A JSON array of intent URIs and a JSON array of button labels, matched by index.
     */
    public static final String ACTIONS = "actions";
    public static final String ACTIONS_TEXT = "actions_text";

    public static class NotificationDBHelper extends SQLiteOpenHelper {

        public NotificationDBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + TITLE + " TEXT, "
                    + CONTENT + " TEXT, "
                    + CUSTOM_ID + " TEXT, "
                    + TIME + " INTEGER, "
                    + DSTART + " INTEGER, "
                    + RRULE + " TEXT, "
                    + SMALL_ICON + " INTEGER, "
                    + LARGE_ICON + " INTEGER, "
                    + ACTIONS + " TEXT, "
                    + ACTIONS_TEXT + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops instead of migrating, so every scheduled row is lost, although alarms already
            // set still fire.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
