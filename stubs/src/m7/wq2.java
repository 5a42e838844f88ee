// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: serialization reference); only
// what app.ads.internal.AdSignalHelper uses.
package m7;

public final class wq2 {
}
