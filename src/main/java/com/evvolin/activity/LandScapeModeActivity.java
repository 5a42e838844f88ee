/*
 * onCreate builds the screen in code: a player view fills a black frame, with a LIVE button at the
 * top start and a settings icon at the top end. It then looks up the channel and, if the channel
 * is found, creates a player with its own track selector and starts the stream. Both button
 * handlers act only while player is set, so an unknown channel leaves a screen whose buttons do
 * nothing.
 */
package com.evvolin.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;
import com.evvolin.model.ChannelModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Landscape live screen for the "channelName" extra: the live stream full screen, a LIVE button
 * that jumps back to the live edge and a quality button.
 */
public class LandScapeModeActivity extends FragmentActivity {

    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private TextView liveButton;
    /**
     * This is set while the quality dialog is open and cleared by the dialog's dismiss callback,
     * so repeated taps cannot stack dialogs.
     */
    private boolean isShowingTrackSelectionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sensor landscape lets the screen turn between both landscape directions but never to
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        StyledPlayerView playerView = new StyledPlayerView(this);
        root.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // This is 48dp converted to pixels for the current density, for example 96 px at density
        // 2.0; it is used as the LIVE button's height and as both sides of the icon.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        liveButton = new TextView(this);
        liveButton.setText("LIVE");
        liveButton.setTextColor(Color.WHITE);
        liveButton.setGravity(Gravity.CENTER);
        liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_grey_circle, 0, 0, 0);
        liveButton.setOnClickListener(new ClickDispatcher2(this, 0));
        root.addView(liveButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START));

        ImageView qualityIcon = new ImageView(this);
        qualityIcon.setImageResource(R.drawable.exo_ic_settings);
        qualityIcon.setOnClickListener(new ClickDispatcher(this, 0));
        root.addView(qualityIcon, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setContentView(root);

        ChannelModel channelModel = EvvolinConstants.newChannelMap.get(getIntent().getStringExtra("channelName"));
        if (channelModel != null) {
            trackSelector = new DefaultTrackSelector(this);
            player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(channelModel.getLivetvUrl()));
            player.prepare();
            // Playback begins once preparing has buffered enough, with no further call needed.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // The player is released and cleared before super.onDestroy, so the handlers, which
            // check for null, no longer touch a released player.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public static void onQualityClick(LandScapeModeActivity activity, View view) {
        // All three checks must pass. trackSelector is set together with player, so checking
        // player first keeps a null selector from being passed on.
        if (activity.player != null && !activity.isShowingTrackSelectionDialog
                && TrackSelectionDialog.willHaveContent(activity.trackSelector)) {
            activity.isShowingTrackSelectionDialog = true;
            TrackSelectionDialogNew.createForPlayer(activity.player, dialog -> activity.isShowingTrackSelectionDialog = false)
                    .show(activity.getSupportFragmentManager(), null);
        }
    }

    public static void onLiveClick(LandScapeModeActivity activity, View view) {
        if (activity.player != null) {
            // For a live stream the default position is the live edge; the icon then switches from
            // the grey circle to the red one.
            activity.player.seekToDefaultPosition();
            activity.liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_red_circle, 0, 0, 0);
        }
    }
}
