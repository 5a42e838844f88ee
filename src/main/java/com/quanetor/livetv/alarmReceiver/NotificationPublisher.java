/*
 * Broadcast receiver that runs when a reminder's alarm fires. It reads the row id from the intent,
 * loads the row from the reminder database and builds a notification on a high-importance channel.
 * Stored action URIs become buttons, and the first one is also the tap target. A delete intent
 * carrying the row's rrule and dstart is attached. The notification is posted under the row id, so
 * a later post for the same id replaces it.
 */
package com.quanetor.livetv.alarmReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONException;

import java.net.URISyntaxException;

/**
 * Posts a NotifyMe reminder when its alarm fires. When the notification is cleared,
 * DeletePendingIntent moves a reminder with a recurrence rule to its next time and removes any
 * other.
 */
public class NotificationPublisher extends BroadcastReceiver {

    /**
     * One channel for every reminder. On Android O and later it is created on each post, and
     * creating an existing channel again does not change the importance the user set.
     */
    private static final String CHANNEL_ID = "notify_me";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra key is "_id", the same key publishIntent sets; a broadcast without it posts
        // nothing.
        String id = intent.getStringExtra(Notification.ID);
        if (id == null) {
            return;
        }
        SQLiteDatabase db = new Notification.NotificationDBHelper(context).getWritableDatabase();
        Cursor cursor = db.query(Notification.TABLE_NAME, null, Notification.ID + " = ?", new String[]{id}, null, null, null);
        // A row already removed, for example by NotifyMe.cancel, means the alarm fires but nothing
        // is posted.
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return;
        }
        String title = cursor.getString(cursor.getColumnIndexOrThrow(Notification.TITLE));
        String content = cursor.getString(cursor.getColumnIndexOrThrow(Notification.CONTENT));
        String rrule = cursor.getString(cursor.getColumnIndexOrThrow(Notification.RRULE));
        long dstart = cursor.getLong(cursor.getColumnIndexOrThrow(Notification.DSTART));
        int smallIcon = cursor.getInt(cursor.getColumnIndexOrThrow(Notification.SMALL_ICON));
        int largeIcon = cursor.getInt(cursor.getColumnIndexOrThrow(Notification.LARGE_ICON));
        String actions = cursor.getString(cursor.getColumnIndexOrThrow(Notification.ACTIONS));
        String actionsText = cursor.getString(cursor.getColumnIndexOrThrow(Notification.ACTIONS_TEXT));
        // Every column is read before the cursor closes; the database stays open until just before
        // the post.
        cursor.close();

        // The id must parse as an int. It is used both as the notification id and as the delete
        // intent's request code.
        int notificationId = Integer.parseInt(id);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setAutoCancel(false);
        // 0 is the Builder's default when no large icon was set.
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        try {
            // Parallel arrays: a missing label becomes "" through optString.
            JSONArray uris = new JSONArray(actions);
            JSONArray texts = new JSONArray(actionsText);
            for (int i = 0; i < uris.length(); i++) {
                Intent action = Intent.parseUri(uris.getString(i), Intent.URI_INTENT_SCHEME);
                action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Each button gets a distinct request code, for example id 7 gives 70, 71, 72.
                // With FLAG_UPDATE_CURRENT, a shared code would make the buttons reuse one
                // PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId * 10 + i, action,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The first action also opens when the notification body is tapped.
                if (i == 0) {
                    builder.setContentIntent(pendingIntent);
                }
                builder.addAction(0, texts.optString(i), pendingIntent);
            }
        } catch (JSONException | URISyntaxException e) {
            e.printStackTrace();
        }
        Intent delete = new Intent(context, DeletePendingIntent.class);
        // Literal keys "_id", "rrule" and "dstart" match the column names.
        delete.putExtra("_id", id);
        delete.putExtra("rrule", rrule);
        delete.putExtra("dstart", dstart);
        // Uses the same request code as the publish alarm, but targets another receiver class, so
        // the two PendingIntents stay separate.
        builder.setDeleteIntent(PendingIntent.getBroadcast(context, notificationId, delete,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        db.close();
        // Posting under the row id replaces any notification still showing for the same reminder.
        notificationManager.notify(notificationId, builder.build());
    }
}
