// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer2:extension-cast 2.19.1),
// which no registry here serves: the listener CastPlayer tells when a cast session comes and goes.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
