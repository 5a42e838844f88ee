/*
 * Builds an ExoPlayer with its own DefaultTrackSelector for a channel taken from
 * EvvolinConstants.newChannelMap, attaches it to the given StyledPlayerView and starts the
 * channel's live URL at once. The constructor also adds two views to the view's overlay frame: a
 * settings icon in the top-right corner and a full-size casting banner. The banner stays hidden
 * unless a cast session with a device is current at construction time. The static handlers reach
 * the instance's player, selector and view directly, and release() frees the player.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvolin.activity.ClickDispatcher;
import com.evvolin.activity.ClickDispatcher2;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;
import com.evvolin.model.ChannelModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Live player on a StyledPlayerView: plays the channel's live URL, with a quality button over the
 * video and, while a cast session runs, a "Playing on ..." banner that brings the controls back.
 */
public class PlayerManagerStyledPlayer {

    private static final String TAG = "PlayerManagerStyledPlayerPD--";

    private final Context context;
    private final StyledPlayerView playerView;
    private ExoPlayer player;
    /**
     * Handed to the player's builder and kept here so handleClick can ask it whether video tracks
     * have been mapped.
     */
    private DefaultTrackSelector trackSelector;
    private ImageView mStreamQualityIcon;
    private TextView dynamicCastingTextView;
    /**
     * Blocks a second dialog: it is set before showing and cleared by the dialog's dismiss
     * listener.
     */
    private boolean isShowingTrackSelectionDialog;

    public PlayerManagerStyledPlayer(Context context, StyledPlayerView playerView, String channelName) {
        this.context = context;
        this.playerView = playerView;
        ChannelModel channelModel = EvvolinConstants.newChannelMap.get(channelName);
        if (channelModel == null) {
            Log.d(TAG, "Channel issue -> Please check channelName");
            // With an unknown channel nothing is built: player and trackSelector stay null and no
            // overlay views are added.
            return;
        }
        trackSelector = new DefaultTrackSelector(context);
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(channelModel.getLivetvUrl()));
        player.prepare();
        player.setPlayWhenReady(true);

        // 48 dp converted to pixels for this screen, used for both width and height; at a density
        // of 2.0 that is 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        mStreamQualityIcon = new ImageView(context);
        mStreamQualityIcon.setImageResource(R.drawable.exo_ic_settings);
        mStreamQualityIcon.setOnClickListener(new ClickDispatcher(this, 1));
        playerView.getOverlayFrameLayout().addView(mStreamQualityIcon, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

        dynamicCastingTextView = new TextView(context);
        dynamicCastingTextView.setTextColor(Color.WHITE);
        dynamicCastingTextView.setBackgroundColor(Color.BLACK);
        dynamicCastingTextView.setGravity(Gravity.CENTER);
        dynamicCastingTextView.setOnClickListener(new ClickDispatcher2(this, 1));
        dynamicCastingTextView.setVisibility(View.GONE);
        // Added after the icon and filling the whole frame, so once visible it lies above the icon
        // and takes touches across the overlay.
        playerView.getOverlayFrameLayout().addView(dynamicCastingTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        try {
            // getSharedInstance can throw when Cast can't be set up, which the catch below turns
            // into a log line; the banner then stays hidden.
            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if (castSession != null && castSession.getCastDevice() != null) {
                dynamicCastingTextView.setText("Playing on " + castSession.getCastDevice().getFriendlyName());
                dynamicCastingTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d(TAG, "cast: " + e);
        }
    }

    /**
     * Quality button: opens the quality dialog when the stream offers video tracks.
     */
    public static void handleClick(PlayerManagerStyledPlayer manager, View view) {
        // Everything sits in the try. A context that isn't a FragmentActivity, or the null
        // selector left by an unknown channel, ends in the printed stack trace rather than a
        // crash.
        try {
            // willHaveContent stays false until the selector has mapped a video group, so a tap
            // before the stream loads does nothing.
            if (!manager.isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(manager.trackSelector)) {
                manager.isShowingTrackSelectionDialog = true;
                TrackSelectionDialogNew.createForPlayer(manager.player,
                                dialog -> manager.isShowingTrackSelectionDialog = false)
                        .show(((FragmentActivity) manager.context).getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casting banner: brings back the player controls.
     */
    public static void handleCastViewClick(PlayerManagerStyledPlayer manager, View view) {
        manager.playerView.showController();
    }

    public void release() {
        if (player != null) {
            // Only the player is released; the overlay views stay on playerView.
            player.release();
            player = null;
        }
    }
}
