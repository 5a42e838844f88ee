package com.quanetor.livetv.common;

import android.content.Context;

import app.ads.internal.AdSignalHelper;

import java.util.Date;

/**
 * "Time ago" text for a date, such as "3 minutes ago" or "yesterday". A date in the future, or
 * not after the epoch, gives an empty text.
 */
public class TimeAgo {

    private final Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    public String getTimeAgo(Date date) {
        String timeAgo = AdSignalHelper.formatTimeAgo(date.getTime());
        return timeAgo == null ? "" : timeAgo;
    }
}
