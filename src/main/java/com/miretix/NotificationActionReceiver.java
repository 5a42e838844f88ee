package com.miretix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the notification's broadcasts: the clear button removes the notification; before Android 12 a
 * tap also arrives here and is passed on to TargetActivity.
 */
public final class NotificationActionReceiver extends BroadcastReceiver {
    public static final String ACTION_CLEAR = "com.miretix.action.CLEAR";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_TRACKING_ID = "trackingId";

    /** Payload JSON of the last tap received. */
    public static String payload;

    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        if (ACTION_CLEAR.equals(intent.getAction())) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
            return;
        }
        payload = intent.getStringExtra(TargetActivity.EXTRA_PAYLOAD);
        Intent open = new Intent(intent);
        open.setClass(context, TargetActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
