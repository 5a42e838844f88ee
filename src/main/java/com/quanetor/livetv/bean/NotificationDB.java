package com.quanetor.livetv.bean;

import app.miretix.push.NotificationPayload;

/**
 * One row of the notification history: the stored push payload and whether it was read ("0" or
 * "1").
 */
public class NotificationDB {

    private NotificationPayload payload;

    private String isRead;

    public NotificationPayload getPayload() {
        return payload;
    }

    public void setPayload(NotificationPayload payload) {
        this.payload = payload;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
