// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a jar served by no
// registry): only the members this app calls.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A framework fragment that hosts a player. The real player runs inside the YouTube app's service,
 * which this stand-in cannot bind to, so initialization always reports
 * {@link YouTubeInitializationResult#SERVICE_MISSING}, as the real API does on a device without it.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public YouTubePlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        final YouTubePlayer.Provider provider = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }
}
