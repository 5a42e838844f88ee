package com.evvolin.livemidroll.qualitySwitch;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Tells whether the quality dialog would have anything to offer for the current stream.
 */
public final class TrackSelectionDialog {

    private TrackSelectionDialog() {
    }

    /**
     * True when the track selector has mapped the current tracks and a video renderer has at least
     * one track group.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO
                    && mappedTrackInfo.getTrackGroups(i).length > 0) {
                return true;
            }
        }
        return false;
    }
}
