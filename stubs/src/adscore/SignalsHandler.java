// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: signals handler); only what
// app.ads.internal.AdRequestSignalsProvider uses.
package adscore;

public final class SignalsHandler {
    public final int kind;

    public SignalsHandler(int kind) {
        this.kind = kind;
    }
}
