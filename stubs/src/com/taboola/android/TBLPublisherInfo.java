// Stand-in for the Taboola SDK's publisher info (not served by any registry): the publisher name that
// Taboola.init hands to the implementation.
package com.taboola.android;

public class TBLPublisherInfo {
    private final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }
}
