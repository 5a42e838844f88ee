/*
 * Moves a recurring notification to its next occurrence. The broadcast supplies the row id, an RFC
 * 5545 recurrence rule and its start time. The next time after now is saved in the row and
 * rescheduled through NotifyMe. Any exception deletes the row instead.
 */
package com.quanetor.livetv.alarmReceiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Calendar;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

public class DeletePendingIntent extends BroadcastReceiver {

    public static void DeleteNotification(Context context, String id, String rrule, long dstart) {
        try {
            long ntime;

            RecurrenceRule rr = new RecurrenceRule(rrule);
            // dstart is read as UTC epoch milliseconds and anchors the rule's first occurrence.
            RecurrenceRuleIterator recur = rr.iterator(new DateTime(DateTime.GREGORIAN_CALENDAR_SCALE, DateTime.UTC, dstart));

            DateTime cxt = new DateTime(DateTime.GREGORIAN_CALENDAR_SCALE, DateTime.UTC, System.currentTimeMillis());
            // Skip occurrences that are already in the past
            recur.fastForward(cxt);
            // This is the first occurrence at or after now. For a daily rule anchored at 09:00
            // UTC, with now at 12:00 UTC, it is 09:00 UTC the next day.
            ntime = recur.nextMillis();
            Log.e("time", String.valueOf(ntime));
            Notification.NotificationDBHelper mydb = new Notification.NotificationDBHelper(context);
            SQLiteDatabase db = mydb.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Notification.TIME, ntime);
            db.update(Notification.TABLE_NAME, values, Notification.ID + " = ?", new String[]{String.valueOf(id)});
            db.close();
            NotifyMe.scheduleNotification(context, id, ntime);

        } catch (Exception e) {
            Log.e("error", String.valueOf(e.getMessage()));
            Notification.NotificationDBHelper mydb = new Notification.NotificationDBHelper(context);
            SQLiteDatabase db = mydb.getWritableDatabase();
            // Any failure above, including one after the update, removes the row rather than
            // leaving it with a stale time.
            db.delete(Notification.TABLE_NAME, Notification.ID + " = ?", new String[]{String.valueOf(id)});
            db.close();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a "dstart" extra the current time becomes the rule's anchor.
        DeleteNotification(context, intent.getStringExtra("_id"), intent.getStringExtra("rrule"), intent.getLongExtra("dstart", Calendar.getInstance().getTimeInMillis()));
    }
}
