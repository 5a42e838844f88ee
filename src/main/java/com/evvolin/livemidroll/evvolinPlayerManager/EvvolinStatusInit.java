package com.evvolin.livemidroll.evvolinPlayerManager;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.google.gson.Gson;

/**
 * Reads the channel configuration from EvvolinConstants.CONFIG_URL, a JSON array of channel
 * objects, into EvvolinConstants.newChannelMap (keyed by channel_name), sets
 * isConfigReadingCompleted and then tells the load listener. There is one listener slot: the last
 * one set is the one told. Only one read runs at a time.
 */
public class EvvolinStatusInit {

    private static final String TAG = "EvvolinStatusInitPD--";

    private static EvvolinLoadListener evvolinLoadListener;
    private static Context appContext;
    private static RequestQueue queue;
    private static boolean isReadingConfig = false;

    public interface EvvolinLoadListener {
        void onEvvolinLoaded();
    }

    public static void setEvvolinLoadListener(EvvolinLoadListener listener) {
        evvolinLoadListener = listener;
    }

    public static void callingConfig(Context context, String channelName) {
        readConfig(context, channelName);
    }

    public static void readConfig(Context context, final String channelName) {
        appContext = context.getApplicationContext();
        if (isReadingConfig) {
            return;
        }
        isReadingConfig = true;
        if (queue == null) {
            queue = Volley.newRequestQueue(appContext);
        }
        queue.add(new StringRequest(EvvolinConstants.CONFIG_URL, response -> {
            isReadingConfig = false;
            try {
                ChannelModel[] channels = new Gson().fromJson(response, ChannelModel[].class);
                for (ChannelModel channel : channels) {
                    EvvolinConstants.newChannelMap.put(channel.getChannelName(), channel);
                }
                EvvolinConstants.isConfigReadingCompleted = true;
            } catch (Exception e) {
                Log.e(TAG, "readConfig: " + e);
                return;
            }
            if (!EvvolinConstants.newChannelMap.containsKey(channelName)) {
                Log.e(TAG, "Channel issue -> Please check channelName: " + channelName);
            }
            if (evvolinLoadListener != null) {
                evvolinLoadListener.onEvvolinLoaded();
            }
        }, error -> {
            isReadingConfig = false;
            Log.e(TAG, "readConfig: " + error);
        }));
    }

    /**
     * "2G", "3G", "4G", "5G", "WIFI", or "" when offline or before any config read gave a context.
     */
    public static String getNetworkType() {
        if (appContext == null) {
            return "";
        }
        return EvvolinNetworkManager.getNetworkClass(EvvolinNetworkManager.getActiveNetworkInfo(appContext));
    }
}
