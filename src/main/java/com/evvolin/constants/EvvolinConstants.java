/*
 * Holds app-wide mutable settings and flags as static fields, including the channel configuration
 * map that other classes read by channel name.
 */
package com.evvolin.constants;

import com.evvolin.model.ChannelModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EvvolinConstants {

    public static String CONFIG_URL = "https://config.example/prod/channel/channel_livemidroll_sdk_v2.json";
    /**
     * Readers get null for any channel name not yet put in the map.
     */
    public static Map<String, ChannelModel> newChannelMap = new HashMap<>();
    public static boolean isConfigReadingCompleted = false;
    public static String CHANNEL_ID_EVVOLIN = "com.evvolin.notification.channel";
    public static String PLAY_ACTION = "play_action";
    public static String REMOVE_ACTION = "remove_action";
    public static Boolean isPlayerReleased = false;
    public static Boolean firebaseEnable = false;
    public static Boolean playerErrorEnable = false;
    private static Date buildDate;
    private static SimpleDateFormat dateFormat;
    public static final String sdkImplementationDate;
    static {
        buildDate = Calendar.getInstance().getTime();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        sdkImplementationDate = dateFormat.format(buildDate);
    }
}
