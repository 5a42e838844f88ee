// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a jar served by no
// registry): only the members this app calls.
package com.google.android.youtube.player;

/**
 * A player handed out by a {@link Provider} once it has initialized.
 */
public interface YouTubePlayer {

    /** Something that can initialize a player, e.g. {@link YouTubePlayerFragment}. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told whether a player could be set up. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Loads and plays the video with this id. */
    void loadVideo(String videoId);

    /** Frees the player; it must not be used afterwards. */
    void release();
}
