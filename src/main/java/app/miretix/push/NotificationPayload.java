package app.miretix.push;

import android.graphics.Bitmap;

/**
 * One push message as the push SDK shows it and as the app stores it in its notification history (the
 * history keeps it as JSON, so the two bitmaps are transient). The data of an incoming FCM message uses
 * these field names as its keys.
 */
public final class NotificationPayload {
    /** Per-message key sent by the push service. */
    public String rawKey;
    /** Id of this notification (the "rid" of impression and click reports). */
    public String trackingId;
    /** Id of the campaign the notification belongs to (the "cid" of impression reports). */
    public String campaignId;
    public String title;
    public String message = "";
    public String subtitle = "";
    /** The page a tap opens. */
    public String landingUrl;
    /** Accent colour as hex, e.g. "FF0000". */
    public String colorHex;
    public String iconUrl;
    public String bigPictureUrl;
    public transient Bitmap largeIcon;
    public transient Bitmap bigPicture;
    public int priority;
    /** 1 = grouped under a summary notification. */
    public int notificationType;
    public String groupKey;
    public String bigContentTitle;
    /** Notifications with the same tag replace each other. */
    public String tagId;
    public String action1Label;
    public String action1Url;
    public String action2Label;
    public String action2Url;
    /** "1" = sticky: ongoing, with a clear button. */
    public String stickyFlag;
    public int badgeCount;
    /** Epoch milliseconds after which the notification is withdrawn; 0 = never. */
    public long expiry;
    /** Epoch milliseconds when the message was sent, as text. */
    public String timestamp;
}
