/*
 * Builds and posts one notification from a NotificationPayload, using the Android context held in
 * com.miretix.i_2.a. run first reads single characters at fixed offsets from the string
 * com.miretix.e_2.t returns for payload.rawKey, storing one in the shared static
 * com.miretix.a_2.b. It then creates the content intent, the builder, an optional group summary,
 * up to two action buttons and an optional clear button. After posting, it calls follow-up
 * routines chosen by those characters and by the stored "hybrid" preference, and sets a badge
 * count; a null intent from any intent helper ends run before anything is posted.
 */
package app.miretix.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quanetor.livetv.R;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.math.BigInteger;

/**
 * Background worker that builds and posts a notification for the provided payload.
 */
public final class NotificationPoster implements Runnable {
    public final NotificationPayload payload;

    public NotificationPoster(NotificationPayload payload) {
        this.payload = payload;
    }

    @SuppressLint("LaunchActivityFromNotification")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final void run() {
        // These "0" defaults stay when the e_2.t result fails the c_2.a check, so the "1"
        // comparisons after posting stay false for inApp.
        String decryptKey = "0";
        String inApp = "0";
        String c = "0";
        final String backupCheck = com.miretix.e_2.t(payload.rawKey);
        if (!e1.c_2.a(backupCheck)) {
            // Offsets count from the end: for a 10-character string the reads use indices 8
            // (decryptKey), 9, 7 (a_2.b), 3 (inApp) and 1 (c). Fewer than nine characters makes
            // charAt throw, and nothing in run catches it here.
            decryptKey = String.valueOf(backupCheck.charAt(backupCheck.length() - 2));
            String p = String.valueOf(backupCheck.charAt(backupCheck.length() - 1));
            // a_2.b is static and overwritten on each run; later intent builders and the
            // post-notify check read this value.
            com.miretix.a_2.b = String.valueOf(backupCheck.charAt(backupCheck.length() - 3));
            inApp = String.valueOf(backupCheck.charAt(backupCheck.length() - 7));
            c = String.valueOf(backupCheck.charAt(backupCheck.length() - 9));
        }
        com.miretix.a_2.e(this.payload.trackingId);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(com.miretix.i_2.a);
        NotificationManager notificationManager = (NotificationManager) com.miretix.i_2.a.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = ChannelHelper.getChannelId(com.miretix.i_2.a, notificationManager, payload);
        // The colour derived from colorHex lands in static a_2.a; the summary always uses it, the
        // main builder only when colorHex is non-empty.
        com.miretix.a_2.a = com.miretix.a_2.b(payload.colorHex);
        Bitmap iconData = payload.largeIcon;
        Bitmap bigPicture = payload.bigPicture;
        NotificationCompat.Builder builder = null;
        String uri = payload.landingUrl;

        int requestCode = 100;
        int actionButtonId = 0;
        String OpenURL = "NO";
        // The content intent gets request code 100 and button id 0, while action buttons pass
        // pushTagId with 1 or 2.
        Intent intent = com.miretix.a_2.c(payload, uri, OpenURL, decryptKey, com.miretix.a_2.b, requestCode, actionButtonId);
        if (intent == null) {
            return;
        }
        // From Android 12 (S) the tap launches an activity; older versions send a broadcast. The
        // request code is the current time cast to int, so it can be negative, and FLAG_ONE_SHOT
        // lets the intent be used once.
        PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.getActivity(com.miretix.i_2.a, ((int) System.currentTimeMillis()), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(com.miretix.i_2.a, ((int) System.currentTimeMillis()), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // BigTextStyle set here is replaced further down when a big picture is present;
        // auto-cancel dismisses the notification when tapped.
        builder = new NotificationCompat.Builder(com.miretix.i_2.a, channelId).setSmallIcon(com.miretix.a_2.a()).setContentTitle(payload.title).setContentText(payload.message).setContentIntent(pendingIntent).setStyle(new NotificationCompat.BigTextStyle().bigText(payload.message)).setOngoing(com.miretix.e_2.p(payload)).setTimeoutAfter(com.miretix.e_2.q(payload)).setAutoCancel(true);
        try {
            // A failure here only skips the accent colour; building and posting continue.
            BigInteger accentColor = com.miretix.e_2.h();
            if (accentColor != null) {
                builder.setColor(accentColor.intValue());
            }
        } catch (Exception e) {
            com.miretix.e_2.l(com.miretix.i_2.a, e.toString(), "NotificationEventManager", "getAccentColor");
        }
        // Below Android O there are no channels and priority drives heads-up display, so
        // PRIORITY_HIGH is set in this branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            int priority = payload.priority;
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notificationGroup = null;
        // Type 1 posts as a group: the child gets groupKey, and an InboxStyle summary is built now
        // and posted later under the fixed id 0, so each grouped post replaces the same summary.
        if (payload.notificationType == 1) {
            builder.setGroup(payload.groupKey);
            notificationGroup = new NotificationCompat.Builder(com.miretix.i_2.a, channelId).setContentTitle(payload.title).setContentText(payload.message).setSmallIcon(com.miretix.a_2.a()).setColor(com.miretix.a_2.a).setStyle(new NotificationCompat.InboxStyle().addLine(payload.message).setBigContentTitle(payload.bigContentTitle)).setGroup(payload.groupKey).setGroupSummary(true).setOngoing(com.miretix.e_2.p(payload)).setTimeoutAfter(com.miretix.e_2.q(payload)).build();
        }
        // Any subtitle containing the text "null", such as "null" itself, is treated as absent,
        // like an empty one.
        if (!payload.subtitle.contains("null") && !(payload.subtitle == null) && !payload.subtitle.isEmpty()) {
            builder.setSubText(payload.subtitle);
        }
        if (payload.colorHex != null && !payload.colorHex.isEmpty()) {
            builder.setColor(com.miretix.a_2.a);
        }
        // Without a large icon, the big picture doubles as the large icon.
        if (iconData != null) {
            builder.setLargeIcon(iconData);
        } else if (bigPicture != null) {
            builder.setLargeIcon(bigPicture);
        }
        // The first two branches both summarise with the message; only an empty message reaches
        // the third, e.g. subtitle "" and message "" with a picture use e_2.H of the title as
        // summary.
        if (bigPicture != null && !payload.subtitle.contains("null") && !(payload.subtitle == null) && !payload.subtitle.isEmpty()) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(iconData).setSummaryText(payload.message));
        } else if (bigPicture != null && (payload.message != null && !payload.message.isEmpty())) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(iconData).setSummaryText(payload.message));
        } else if (bigPicture != null && payload.message.isEmpty()) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(iconData).setSummaryText(com.miretix.e_2.H(payload.title)));
        }
        // Without a tagId each post gets a time-based id; otherwise e_2.b converts the tag. The id
        // is shared by notify, both action intents and the clear broadcast.
        int pushTagId = ((int) System.currentTimeMillis());
        if (payload.tagId != null && !payload.tagId.isEmpty()) {
            pushTagId = com.miretix.e_2.b(payload.tagId);
        }
        // Button 1 shows its label with every '~' removed; on S and later the intent is tied to
        // the package from e_2.B and opened as an activity, otherwise broadcast, with
        // FLAG_UPDATE_CURRENT.
        if (payload.action1Label != null && !payload.action1Label.isEmpty()) {
            String actionName = com.miretix.a_2.m(payload.action1Url);
            Intent intact = com.miretix.a_2.c(payload, payload.action1Url, actionName, decryptKey, com.miretix.a_2.b, pushTagId, 1);
            if (intact == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intact.setPackage(com.miretix.e_2.B(com.miretix.i_2.a));
                pendingIntent = PendingIntent.getActivity(com.miretix.i_2.a, ((int) System.currentTimeMillis()), intact, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(com.miretix.i_2.a, ((int) System.currentTimeMillis()), intact, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.addAction(new NotificationCompat.Action.Builder(0, payload.action1Label.replace("~", ""), pendingIntent).build());
        }
        // Same flow as button 1 with index 2; pendingIntent is reassigned, and each addAction has
        // already taken its own value.
        if (payload.action2Label != null && !payload.action2Label.isEmpty()) {
            String actionLabel = com.miretix.a_2.m(payload.action2Url);
            Intent actionInt = com.miretix.a_2.c(payload, payload.action2Url, actionLabel, decryptKey, com.miretix.a_2.b, pushTagId, 2);
            if (actionInt == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                actionInt.setPackage(com.miretix.e_2.B(com.miretix.i_2.a));
                pendingIntent = PendingIntent.getActivity(com.miretix.i_2.a, ((int) System.currentTimeMillis()), actionInt, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(com.miretix.i_2.a, ((int) System.currentTimeMillis()), actionInt, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.addAction(new NotificationCompat.Action.Builder(0, payload.action2Label.replace("~", ""), pendingIntent).build());
        }
        try {
            if (payload.stickyFlag != null && !payload.stickyFlag.isEmpty()) {
                // Only the exact value "1" makes the notification sticky: type "p" is saved and a
                // button labelled from R.string.clearnotification is added, its broadcast using
                // pushTagId as request code.
                if (payload.stickyFlag.equals("1")) {
                    preferenceUtil.setString("type", "p");
                    if (ActionIntentFactory.buildClearIntent(payload, pushTagId) != null) {
                        Intent actionInt = ActionIntentFactory.buildClearIntent(payload, pushTagId);
                        if (actionInt == null) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            actionInt.setPackage(com.miretix.e_2.B(com.miretix.i_2.a));
                        }
                        pendingIntent = PendingIntent.getBroadcast(com.miretix.i_2.a, pushTagId, actionInt, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    String stickyActLabel = com.miretix.i_2.a.getResources().getString(R.string.clearnotification);
                    builder.addAction(new NotificationCompat.Action.Builder(0, stickyActLabel, pendingIntent).build());
                }
            }
        } catch (Exception e) {
            com.miretix.e_2.l(com.miretix.i_2.a, e.toString(), "NotificationEventManager", "getMakeStickyNotification");
        }
        // The group summary is posted before its child.
        if (payload.notificationType == 1) {
            notificationManager.notify(0, notificationGroup);
        }
        notificationManager.notify(pushTagId, builder.build());
        try {
            // Follow-up steps run only after notify and their exceptions are caught, so a failure
            // cannot prevent the post; a_2.i runs when either a_2.b or inApp is "1".
            if (com.miretix.a_2.b.equalsIgnoreCase("1") || inApp.equalsIgnoreCase("1")) {
                com.miretix.a_2.i(payload, com.miretix.a_2.b, inApp, c);
            }
            // The stored "hybrid" flag selects a_2.o followed by i_2.r, or else i_2.q.
            if (preferenceUtil.getBoolean("hybrid")) {
                com.miretix.a_2.o(com.miretix.i_2.a, payload);
                preferenceUtil.getString("payloadJsonArray");
                com.miretix.i_2.r(payload);
            } else {
                com.miretix.i_2.q(payload);
            }
            int badgeCount = payload.badgeCount;
            // A badge count of 0 makes no badge call.
            if (badgeCount != 0) {
                com.miretix.a_2.f(com.miretix.i_2.a, badgeCount);
            }
        } catch (Exception e) {
            com.miretix.e_2.l(com.miretix.i_2.a, e.toString(), "NotificationEventManager", "notificationView");
        }
    }
}
