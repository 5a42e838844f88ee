/*
 * Shows a single-row list whose row holds a video player for one channel, found by name in the
 * shared channel map. Creating the row's holder records its constraint layout in the adapter.
 * Binding then builds a new player manager for that row, sizes the layout to a fraction of the
 * screen height and attaches a callback that only logs play and pause events. Callers can read the
 * current manager and layout, and stopPlayer pauses playback through the manager.
 */
package com.evvolin.adapter;

import com.google.android.exoplayer2.PlaybackException;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManagerAdapter;
import com.evvolin.model.ChannelModel;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Written by the ViewHolder constructor, so it points at the layout of the most recently
     * created row and stays null until then.
     */
    private ConstraintLayout parentPlayerView;
    /**
     * Replaced with a new manager on every bind and null until the first bind.
     */
    private PlayerManagerAdapter playerManager;
    private Activity context;
    private String channelName;

    // data is passed into the constructor
    public MyRecyclerViewAdapter(Activity context, String channelName) {

        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.channelName = channelName;

    }

    @Override
    public int getItemCount() {
        // The list always has exactly one row, so the position passed to binding is never used.
        return 1;
    }

    /**
     * Returns the field as it stands, including null before any holder exists.
     */
    public ConstraintLayout getConstraint() {
        if (parentPlayerView != null) {
            return parentPlayerView;
        }
        return null;
    }

    public PlayerManagerAdapter getPlayerManager() {
        if (playerManager != null) {
            return playerManager;
        }
        return null;
    }

    @Override
    // binds a player for the channel to the row
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
        // The map lookup returns null when the channel name is absent, and that null goes to the
        // manager unchanged.
        ChannelModel channelModel = EvvolinConstants.newChannelMap.get(channelName);
        playerManager = new PlayerManagerAdapter(context, holder.playerView, channelName, channelModel, "");
        // Relies on onCreateViewHolder having run first, which RecyclerView does before any bind,
        // so parentPlayerView is set; the layout params must be ConstraintLayout ones or the cast
        // fails.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
        // The row height is 28% of the full display height, truncated: a 2400 pixel display gives
        // 2400 * 0.28 = 672 pixels, and the same value caps the maximum height.
        params.height = (int) (Util.getDisplayMetrics(context).heightPixels * 0.28);
        parentPlayerView.setLayoutParams(params);
        parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(context).heightPixels * 0.28));
        if (playerManager != null)
            playerManager.isInLandscape(false, false);
        if (playerManager != null) {
            // Only the four play and pause events are logged; every other player, ad, cast and
            // orientation event is ignored.
            playerManager.setExoPlayerCallBack(new VidExoPlayerCallBack() {
                @Override
                public void onCastingStarted() {
                }

                @Override
                public void onCastingEnded() {
                }

                @Override
                public void onPlayerPlay() {
                    Log.e("Alex", "onPlayerPlay");
                }

                @Override
                public void onPlayerPause() {
                    Log.e("Alex", "onPlayerPause");
                }

                @Override
                public void onPlayerAdPlay() {
                    Log.e("Alex", "onPlayerAdPlay");
                }

                @Override
                public void onPlayerAdPause() {
                    Log.e("Alex", "onPlayerAdPause");
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, String playbackState) {
                }

                @Override
                public void onMidRollAdStarted(Ad ad) {
                }

                @Override
                public void onMidRollAdCompleted() {
                }

                @Override
                public void onMidRollAdSkipped() {
                }

                @Override
                public void onPreRollAdStarted(Ad ad) {
                }

                @Override
                public void onPreRollAdCompleted() {
                }

                @Override
                public void onPreRollAdSkipped() {
                }

                @Override
                public void onLandScape() {
                }

                @Override
                public void onPortrait() {
                }

                @Override
                public void getPlayerPlayedDuration(long playerDurationMillis) {
                }

                @Override
                public void onError(Exception exception) {
                }

                @Override
                public void onGettingCUEOUT(boolean isCueOut) {
                }
            });
        }

    }

    @NonNull
    @Override
    // inflates the row layout from xml when needed
    public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.item_adapter, parent, false);
        return new MyRecyclerViewAdapter.ViewHolder(view);
    }

    /**
     * Does nothing before the first bind, since no manager exists yet.
     */
    public void stopPlayer() {
        if (playerManager != null) {
            playerManager.pausePlayer();
        }
    }

    /**
     * A non-static inner class, so its constructor can write the adapter's parentPlayerView field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private PlayerView playerView;

        public ViewHolder(View itemView) {
            super(itemView);
            playerView = (PlayerView) itemView.findViewById(R.id.vid_player_view);
            parentPlayerView = (ConstraintLayout) itemView.findViewById(R.id.constraintLayout);
        }

    }
}
