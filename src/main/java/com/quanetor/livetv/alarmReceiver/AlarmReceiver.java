/*
 * Turns an alarm broadcast into a status-bar notification titled with the intent's "event" extra
 * and showing the time the broadcast arrived. Tapping it opens LivetvActivity with a "screenName"
 * extra of "Notification".
 */
package com.quanetor.livetv.alarmReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.quanetor.livetv.R;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.screens.LivetvActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onReceive(Context context, Intent intent) {

        // Formats the local clock in 12-hour form with an uppercased marker, so 3:05 in the
        // afternoon becomes "03:05 PM". The same string is logged and used as the notification
        // text.
        String dateString = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime()).toUpperCase();
        Common.showLog(dateString);
        Intent openIntent = new Intent(context, LivetvActivity.class);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openIntent.putExtra("screenName", "Notification");
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 12,
                openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        /** Creating the notification object */
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "quanetor_notify_001");
        builder.setContentTitle(intent.getStringExtra("event"));
        builder.setContentText(dateString);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        android.app.Notification notification = builder.build();
        notification.flags |= android.app.Notification.FLAG_NO_CLEAR;
        builder.setContentIntent(pendingIntent);

        // On Android 8.0 and later the builder is moved onto a high-importance, vibrating channel
        // created here. This channel id replaces the one passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_id",
                    "channel name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("channel_id");
        }

        // The fixed id 12 makes each alarm replace any notification from an earlier one that is
        // still shown.
        notificationManager.notify(12, builder.build());
    }
}
