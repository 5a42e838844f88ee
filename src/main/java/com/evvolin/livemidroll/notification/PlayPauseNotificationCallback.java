package com.evvolin.livemidroll.notification;

/**
 * Implemented by the audio managers; called when playback is toggled from the media notification
 * (or by the manager itself) so the notification can be posted again in the new state.
 */
public interface PlayPauseNotificationCallback {

    void onLiveTVAudioPlay();

    void onLiveTVAudioPause();
}
