package com.quanetor.livetv.alarmReceiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ii.a_2;

import java.util.Calendar;

import ki.k0_2;
import ki.l0_2;

import m7.w03;

public class DeletePendingIntent extends BroadcastReceiver {

    /**
     * Moves a recurring notification to its next occurrence after now, saves the time and
     * reschedules it. Any exception, e.g. from parsing the rule, deletes the row instead.
     */
    public static void DeleteNotification(Context context, String id, String rrule, long dstart) {
        try {
            long ntime;

            k0_2 rr = new k0_2(rrule);
            l0_2 recur = rr.g(new a_2(a_2.f, a_2.g, dstart));

            a_2 cxt = new a_2(a_2.f, a_2.g, System.currentTimeMillis());
            // Skip occurrences that are already in the past
            if (recur.b != Long.MIN_VALUE) {
                long dt = cxt.h(recur.c).a();
                // The low four bits are cleared before comparing, e.g. 0x1F becomes 0x10.
                long next = recur.b & ~0xfL;
                if (dt > next) {
                    w03 it = recur.a;

                    it.a(dt);
                    // Advances until the first occurrence not before now; Long.MIN_VALUE ends the
                    // loop.
                    while (next != Long.MIN_VALUE && next < dt) {
                        next = it.b();
                    }

                    recur.b = next;
                    recur.d = Long.MIN_VALUE;
                }
            }
            ntime = recur.a();
            Log.e("time", String.valueOf(ntime));
            Notification.NotificationDBHelper mydb = new Notification.NotificationDBHelper(context);
            SQLiteDatabase db = mydb.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("time", ntime);
            db.update("notification", values, "_id = ?", new String[]{String.valueOf(id)});
            db.close();
            NotifyMe.scheduleNotification(context, id, ntime);

        } catch (Exception e) {
            Log.e("error", e.getMessage());
            Notification.NotificationDBHelper mydb = new Notification.NotificationDBHelper(context);
            SQLiteDatabase db = mydb.getWritableDatabase();
            db.delete("notification", "_id = ?", new String[]{String.valueOf(id)});
            db.close();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a "dstart" extra, the current time is used as the start of the rule.
        DeleteNotification(context, intent.getStringExtra("_id"), intent.getStringExtra("rrule"), intent.getLongExtra("dstart", Calendar.getInstance().getTimeInMillis()));
    }
}
