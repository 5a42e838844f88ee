package app.miretix.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * The notification channel push messages are posted on. With a custom sound chosen (stored under
 * "soundName", a raw resource of the app) the channel plays it; otherwise the default channel is used.
 */
public final class ChannelHelper {
    public static final String DEFAULT_CHANNEL = "push_default";

    public static String getChannelId(Context context, NotificationManager notificationManager, NotificationPayload payload) {
        String soundName = PreferenceUtil.getInstance(context).getString("soundName");
        int soundId = soundName.isEmpty() ? 0 : context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
        String channelId = soundId == 0 ? DEFAULT_CHANNEL : "push_" + soundName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            if (soundId != 0) {
                Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + soundId);
                channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            notificationManager.createNotificationChannel(channel);
        }
        return channelId;
    }
}
