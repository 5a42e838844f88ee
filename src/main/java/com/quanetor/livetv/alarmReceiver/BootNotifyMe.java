/*
 * Runs NotifyMe.init with the receiving context each time this receiver gets a broadcast.
 */
package com.quanetor.livetv.alarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootNotifyMe extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyMe.init(context);
    }

}
