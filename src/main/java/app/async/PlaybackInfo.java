package app.async;

/**
 * The playback sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class PlaybackInfo {
}
