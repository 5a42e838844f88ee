// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a MAC made of a PRF truncated to tagSize bytes.
package internal;

public final class PrfMac {
    public final HmacPrf prf;
    public final int tagSize;

    public PrfMac(HmacPrf prf, int tagSize) {
        this.prf = prf;
        this.tagSize = tagSize;
    }
}
