/*
 * Reads the push news that a_2.o saved under "payloadJsonArray", a JSON array of payload JSON
 * strings kept oldest first, and returns them as NotificationPayload objects newest first.
 */
package com.miretix;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.miretix.push.NotificationPayload;
import app.miretix.push.PreferenceUtil;

/**
 * The news received by push in hybrid mode, as kept by a_2.o, newest first.
 */
public final class NewsStore {
    public final Context context;

    public NewsStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Null when nothing could be read. */
    public List<NotificationPayload> getNews() {
        try {
            String stored = PreferenceUtil.getInstance(context).getString("payloadJsonArray");
            JSONArray array = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
            List<NotificationPayload> news = new ArrayList<>();
            Gson gson = new Gson();
            // Walking backwards reverses the order: stored [A, B, C] comes back as [C, B, A].
            for (int i = array.length() - 1; i >= 0; i--) {
                news.add(gson.fromJson(array.getString(i), NotificationPayload.class));
            }
            return news;
        } catch (Exception e) {
            e_2.l(context, e.toString(), "NewsStore", "getNews");
            return null;
        }
    }
}
