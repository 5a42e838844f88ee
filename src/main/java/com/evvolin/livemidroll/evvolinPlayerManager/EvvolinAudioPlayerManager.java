package com.evvolin.livemidroll.evvolinPlayerManager;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Live audio in the live player's own PlayerView, used when PlayerManager switches a channel to
 * audio only: an EvvolinAudioManagerNew for the channel that plays audioPlayUrl (when non-empty,
 * else the channel's livetv_audio_url; after the network returns, the URL its token fetch gives),
 * live (no seek buttons), keeping the channel's poster.
 */
public class EvvolinAudioPlayerManager extends EvvolinAudioManagerNew {

    public EvvolinAudioPlayerManager(Context context, PlayerView playerView, String channelName, boolean isAudioOnly, String audioPlayUrl) {
        super(context, playerView, channelName, isAudioOnly, "", audioPlayUrl, false);
    }

    public static void initializeAfterConfigLoad(EvvolinAudioPlayerManager manager) {
        manager.initPlayerAfterConfigLoad();
    }
}
