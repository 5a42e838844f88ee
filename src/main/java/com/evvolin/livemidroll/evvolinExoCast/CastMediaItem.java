package com.evvolin.livemidroll.evvolinExoCast;

import android.net.Uri;

/**
 * What the library sends to a cast receiver for one stream: its URI, title and MIME type.
 * Built with {@link Builder}; converted for the Cast SDK by {@link DefaultMediaItemConverter}.
 */
public final class CastMediaItem {

    public final Uri uri;
    public final String title;
    public final String mimeType;

    private CastMediaItem(Uri uri, String title, String mimeType) {
        this.uri = uri;
        this.title = title;
        this.mimeType = mimeType;
    }

    public static final class Builder {

        private Uri uri;
        private String title;
        private String mimeType;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public CastMediaItem build() {
            return new CastMediaItem(uri, title, mimeType);
        }
    }
}
