package app.miretix.push;

import android.content.Intent;

import com.miretix.NotificationActionReceiver;

/**
 * Intents for the notification's own buttons.
 */
public final class ActionIntentFactory {

    /**
     * The broadcast that removes the notification posted under notificationId; null before the push SDK
     * has its context.
     */
    public static Intent buildClearIntent(NotificationPayload payload, int notificationId) {
        if (com.miretix.i_2.a == null) {
            return null;
        }
        Intent intent = new Intent(com.miretix.i_2.a, NotificationActionReceiver.class);
        intent.setAction(NotificationActionReceiver.ACTION_CLEAR);
        intent.putExtra(NotificationActionReceiver.EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(NotificationActionReceiver.EXTRA_TRACKING_ID, payload.trackingId);
        return intent;
    }
}
