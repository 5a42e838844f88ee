// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key parameters); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public abstract class am2 {
}
