/*
 * Posts a media-style notification for a live TV channel as soon as a handler is constructed. The
 * constructor stores the context, manager, channel name and play status, then calls
 * showNotification. That method creates a new media session (releasing the one held in a static
 * field), builds broadcast PendingIntents for play and dismiss, sets the metadata, and on API 26
 * or later creates a low-importance channel. It then posts under id 0, so each new handler
 * replaces the previous notification.
 */
package com.evvolin.livemidroll.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;

public class NotificationHandler {

    private Context context;
    private String mTVChannelName;
    private Boolean isPlaying;
    private NotificationManager mNotificationManager;
    /**
     * Session backing the currently posted notification; released when the next handler replaces it.
     */
    private static MediaSessionCompat sMediaSession;

    private void showNotification() {
        // This unboxes isPlaying outside the try, so a null playStatus throws from the
        // constructor. The icon shows pause while playing and play otherwise, but the action label
        // stays "Play".
        int icon = isPlaying ? R.drawable.ic_media_pause_light : R.drawable.ic_media_play_light;
        try {
            Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_audiotrack_light);
            String audioTrackId = "Streamly_Audio";
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), EvvolinConstants.CHANNEL_ID_EVVOLIN);
            if (sMediaSession != null) {
                // Releasing the old session before making a new one keeps only the session behind
                // the latest notification alive.
                sMediaSession.release();
            }
            MediaSessionCompat mediaSession = new MediaSessionCompat(context, audioTrackId, null, null);
            sMediaSession = mediaSession;

            // Request codes 0 and 1 keep the play and remove PendingIntents apart, since both
            // target NotificationActionServices. FLAG_UPDATE_CURRENT reuses an existing matching
            // intent, and FLAG_IMMUTABLE is required on API 31 and later.
            PendingIntent pIntentPlay = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionServices.class).setAction(EvvolinConstants.PLAY_ACTION), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, new Intent(context, NotificationActionServices.class).setAction(EvvolinConstants.REMOVE_ACTION), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mNotificationBuilder.setLargeIcon(imgBitmap);
            mNotificationBuilder.setSmallIcon(R.drawable.ic_audiotrack_light);
            mNotificationBuilder.setContentTitle(mTVChannelName);
            mNotificationBuilder.setContentText("Live TV");
            mNotificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
            mNotificationBuilder.setShowWhen(false);
            mNotificationBuilder.setOnlyAlertOnce(true);
            mNotificationBuilder.addAction(icon, "Play", pIntentPlay);
            // Fires the remove broadcast when the user dismisses the notification.
            mNotificationBuilder.setDeleteIntent(pendingIntent);
            // Index 0 is the single Play action added above, so it stays visible in the collapsed
            // view. The session token links the notification to the media session.
            mNotificationBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0)
                    .setMediaSession(mediaSession.getSessionToken()));
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, mTVChannelName);
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Streamly");
            mediaSession.setMetadata(metadataBuilder.build());
            String notificationAudioTrackId;
            // Notification channels exist only from API 26. Below that, the builder keeps
            // CHANNEL_ID_EVVOLIN. Re-creating an existing channel id does not reset its settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationAudioTrackId = "Evvolin_tech_ChannelId";
                NotificationChannel notificationChannel = new NotificationChannel(notificationAudioTrackId, "Streamly Audio Channel", NotificationManager.IMPORTANCE_LOW);
                mNotificationManager.createNotificationChannel(notificationChannel);
                mNotificationBuilder.setChannelId(notificationAudioTrackId);
            }
            // Id 0 is fixed, so each post replaces the earlier notification from this manager
            // rather than stacking a new one.
            mNotificationManager.notify(0, mNotificationBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is only logged, and the caller gets no signal.
            Log.e("Notification Han",e.toString());
            e.printStackTrace();
        }
    }

    public NotificationHandler(Context context, NotificationManager notificationManager, String channelName, Boolean playStatus) {
        this.context = context;
        this.mTVChannelName = channelName;
        this.isPlaying = playStatus;
        this.mNotificationManager = notificationManager;
        // Constructing a handler has the side effect of posting the notification at once.
        showNotification();

    }

}
