// Stand-in for DefaultPlayerUiController of android-youtube-player's custom-ui module
// (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui 12.1.2, not served here; the served
// core 12.1.2 no longer carries it): only the members this app calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Native controls drawn over the player (the web player's own controls are turned off): a
 * play/pause button in the middle and a full-screen button in the bottom corner.
 */
public class DefaultPlayerUiController {

    private final FrameLayout rootView;
    private final ImageView playPauseButton;
    private boolean playing;

    public DefaultPlayerUiController(View youTubePlayerView, final YouTubePlayer youTubePlayer) {
        Context context = youTubePlayerView.getContext();
        rootView = new FrameLayout(context);

        playPauseButton = new ImageView(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    youTubePlayer.pause();
                } else {
                    youTubePlayer.play();
                }
            }
        });
        rootView.addView(playPauseButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youTubePlayer.toggleFullscreen();
            }
        });
        rootView.addView(fullScreenButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
                playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        });
    }

    /** The controls' view, to hand to YouTubePlayerView.setCustomPlayerUi. */
    public View getRootView() {
        return rootView;
    }
}
