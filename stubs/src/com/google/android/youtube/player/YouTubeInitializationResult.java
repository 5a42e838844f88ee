// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a jar served by no
// registry): only the members this app calls.
package com.google.android.youtube.player;

/**
 * Why a player could or could not be initialized.
 */
public enum YouTubeInitializationResult {
    /** The YouTube service the player runs in is not installed on this device. */
    SERVICE_MISSING
}
