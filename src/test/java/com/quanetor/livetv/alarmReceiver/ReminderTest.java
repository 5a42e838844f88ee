package com.quanetor.livetv.alarmReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.quanetor.livetv.Host;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.screens.LivetvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** G4: a TV-schedule show's daily reminder fires at its time, is set again after a reboot, and is removed when cleared or turned off. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    /** The device restarts: the host forgets every alarm and sends BOOT_COMPLETED to the receivers that take it. */
    private void reboot() {
        ShadowAlarmManager.reset();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReminderFiresAtItsTimeSurvivesARebootAndIsRemovedWhenClearedOrTurnedOff() throws Exception {
        int show = "104".hashCode();
        // As the TV-schedule row sets it when the user turns on the reminder of the 21:30 show.
        Common.setUpAlarmSchedule(app, "Prime Time", show, 21, 30, true);
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 21);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        assertEquals(at.getTimeInMillis() / 1000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() / 1000);

        reboot();
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager shade = app.getSystemService(NotificationManager.class);
        android.app.Notification shown = shadowOf(shade).getAllNotifications().get(0);
        assertEquals("Prime Time", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("21:30", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
        assertEquals(LivetvActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The user clears it from the shade: it is gone, and the next boot sets nothing.
        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        reboot();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // Turned on, then off again in the schedule: its alarm goes.
        Common.setUpAlarmSchedule(app, "Prime Time", show, 21, 30, true);
        Common.setUpAlarmSchedule(app, "Prime Time", show, 21, 30, false);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
