// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk protobuf: byte string); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
