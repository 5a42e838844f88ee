// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk protobuf: invalid message exception);
// only what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class InvalidMessageException extends Exception {
    public InvalidMessageException(String message) {
        super(message);
    }
}
