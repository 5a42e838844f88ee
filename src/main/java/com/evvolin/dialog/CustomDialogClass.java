/*
 * A full-screen dialog that streams the given URL with its own ExoPlayer and tears the player down
 * when hidden. onCreate builds the layout and a player that starts as soon as it is ready. onStop
 * releases the player and clears the field, and onStart builds a fresh one only when the field is
 * null, so a dialog shown again starts its media over. Any click routed to the dialog dismisses
 * it.
 */
package com.evvolin.dialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.evvolin.livemidroll.R;

public class CustomDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public Button yes, no;
    public String url;
    public StyledPlayerView playerView;
    private ExoPlayer player = null;

    public CustomDialogClass(Activity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.full_screen_item);
        playerView = (StyledPlayerView) findViewById(R.id.vid_player_view);
        // The cast assumes the player view sits directly in a FrameLayout within full_screen_item.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(params);
        player = new ExoPlayer.Builder(activity).build();
        playerView.setPlayer(player);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(url));
        MediaItem mediaItem = mediaItemBuilder.build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        player.setPlayWhenReady(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (player == null && playerView != null) {
            player = new ExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        // The view is detached before release so it never holds a released player, and nulling the
        // field lets onStart rebuild.
        super.onStop();
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
        dismiss();
    }
}
