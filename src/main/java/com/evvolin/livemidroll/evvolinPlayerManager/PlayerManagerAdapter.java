package com.evvolin.livemidroll.evvolinPlayerManager;

import android.app.Activity;

import com.evvolin.model.ChannelModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The live player of the list and home screens (the live row of the news list, the one row of
 * MyRecyclerViewAdapter): a PlayerManager for the channel that plays streamUrl when one is given
 * (else the channel's own live URL) and starts by itself once ready. The channel model the callers
 * pass is the entry they looked up in EvvolinConstants.newChannelMap, which PlayerManager reads
 * again itself once the config is loaded.
 */
public class PlayerManagerAdapter extends PlayerManager {

    public PlayerManagerAdapter(Activity activity, PlayerView playerView, String channelName, ChannelModel channelModel, String streamUrl) {
        super(activity, playerView, channelName, streamUrl, true);
    }

    public static AdsLoader provideAdsLoaderOnResumeContent(PlayerManagerAdapter manager, MediaItem.AdsConfiguration adsConfiguration) {
        return resumeContentAfterAds(manager, adsConfiguration);
    }
}
