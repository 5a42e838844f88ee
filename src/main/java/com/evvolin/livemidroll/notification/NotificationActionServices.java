package com.evvolin.livemidroll.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the media notification's PendingIntents. It passes the action on as the "LiveTV_Audio"
 * broadcast, with the action in the "action_name" extra, which the audio managers listen for.
 */
public class NotificationActionServices extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("LiveTV_Audio")
                .putExtra("action_name", intent.getAction()));
    }
}
