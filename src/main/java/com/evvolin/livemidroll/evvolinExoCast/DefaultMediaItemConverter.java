package com.evvolin.livemidroll.evvolinExoCast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;

/**
 * Turns a {@link CastMediaItem} into the Cast SDK's queue item: its URI is the content id and URL,
 * its MIME type the content type, and its title goes into the movie metadata.
 */
public final class DefaultMediaItemConverter {

    public MediaQueueItem toMediaQueueItem(CastMediaItem item) {
        String url = item.uri.toString();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (item.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, item.title);
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setContentUrl(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(item.mimeType)
                .setMetadata(metadata)
                .build();
        return new MediaQueueItem.Builder(mediaInfo).build();
    }
}
