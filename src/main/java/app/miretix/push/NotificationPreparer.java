/*
 * Loads a notification's big picture and large icon from their URLs on a worker thread, stores the
 * results on the payload, and then posts the follow-up task to the handler. The task is posted on
 * both the normal path and the failure path, so it runs even when image loading fails.
 */
package app.miretix.push;

import android.os.Handler;

public final class NotificationPreparer implements Runnable {
    public final NotificationPayload payload;
    public final Handler handler;
    public final Runnable task;

    public NotificationPreparer(NotificationPayload payload, Handler handler, Runnable task) {
        this.payload = payload;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        NotificationPayload notification = payload;
        Handler handler = this.handler;
        Runnable runnable = task;
        try {
            String bigPictureUrl = notification.bigPictureUrl;
            String iconUrl = notification.iconUrl;
            // Null or empty URLs are skipped and the field keeps its earlier value, so a payload
            // with no images still reaches the task.
            if (bigPictureUrl != null && !bigPictureUrl.isEmpty()) {
                notification.bigPicture = com.miretix.e_2.r(bigPictureUrl);
            }
            // Not reached if the big picture step threw, so in that case largeIcon also keeps its
            // earlier value.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                notification.largeIcon = com.miretix.e_2.r(iconUrl);
            }
            // Posted once loading finishes. Any exception is logged, and the task is still posted.
            handler.post(runnable);
        } catch (Exception e) {
            com.miretix.e_2.l(com.miretix.i_2.a, e.toString(), "NotificationExecutorService", "executeNotification");
            handler.post(runnable);
        }
    }
}
