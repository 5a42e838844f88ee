package com.quanetor.livetv.alarmReceiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Scheduled local reminders: a Builder stores a reminder in the Notification database and sets an
 * alarm for its time; when the alarm fires, NotificationPublisher posts it. Reminders are found
 * again by the key they were built with.
 */
public class NotifyMe {

    public static class Builder {
        private final Context context;
        private String title = "";
        private String content = "";
        private String key = "";
        private Calendar time = Calendar.getInstance();
        private Calendar dstart = Calendar.getInstance();
        private int smallIcon;
        private int largeIcon;
        private final List<Intent> actions = new ArrayList<>();
        private final List<String> actionsText = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder time(Calendar time) {
            this.time = time;
            return this;
        }

        public Builder dstart(Calendar dstart) {
            this.dstart = dstart;
            return this;
        }

        public Builder small_icon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder large_icon(int largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        /** Adds a button that starts the given activity intent; the first one also opens on tap. */
        public Builder addAction(Intent intent, String text) {
            actions.add(intent);
            actionsText.add(text);
            return this;
        }

        /** Stores the reminder and schedules it; returns its row id. */
        public long build() {
            JSONArray actionUris = new JSONArray();
            for (Intent action : actions) {
                actionUris.put(action.toUri(Intent.URI_INTENT_SCHEME));
            }
            ContentValues values = new ContentValues();
            values.put(Notification.TITLE, title);
            values.put(Notification.CONTENT, content);
            values.put(Notification.CUSTOM_ID, key);
            values.put(Notification.TIME, time.getTimeInMillis());
            values.put(Notification.DSTART, dstart.getTimeInMillis());
            values.put(Notification.SMALL_ICON, smallIcon);
            values.put(Notification.LARGE_ICON, largeIcon);
            values.put(Notification.ACTIONS, actionUris.toString());
            values.put(Notification.ACTIONS_TEXT, new JSONArray(actionsText).toString());
            SQLiteDatabase db = new Notification.NotificationDBHelper(context).getWritableDatabase();
            long id = db.insert(Notification.TABLE_NAME, null, values);
            db.close();
            scheduleNotification(context, String.valueOf(id), time.getTimeInMillis());
            return id;
        }
    }

    /** Sets the alarms of every stored reminder again, e.g. after a reboot cleared them. */
    public static void init(Context context) {
        SQLiteDatabase db = new Notification.NotificationDBHelper(context).getReadableDatabase();
        Cursor cursor = db.query(Notification.TABLE_NAME, new String[]{Notification.ID, Notification.TIME}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            scheduleNotification(context, cursor.getString(0), cursor.getLong(1));
        }
        cursor.close();
        db.close();
    }

    /**
     * Sets the exact alarm (the permission SettingsActivity asks for) that posts reminder {@code id}
     * at {@code time} (milliseconds).
     */
    public static void scheduleNotification(Context context, String id, long time) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, publishIntent(context, id));
    }

    /** Removes every reminder built with this key: its alarm, its posted notification and its row. */
    public static void cancel(Context context, String key) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SQLiteDatabase db = new Notification.NotificationDBHelper(context).getWritableDatabase();
        Cursor cursor = db.query(Notification.TABLE_NAME, new String[]{Notification.ID}, Notification.CUSTOM_ID + " = ?", new String[]{key}, null, null, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            alarmManager.cancel(publishIntent(context, id));
            notificationManager.cancel(Integer.parseInt(id));
        }
        cursor.close();
        db.delete(Notification.TABLE_NAME, Notification.CUSTOM_ID + " = ?", new String[]{key});
        db.close();
    }

    private static PendingIntent publishIntent(Context context, String id) {
        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(Notification.ID, id);
        return PendingIntent.getBroadcast(context, Integer.parseInt(id), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
