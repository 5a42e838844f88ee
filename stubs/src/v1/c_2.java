// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: source type of a helper constructor);
// only what app.ads.internal.AdSignalHelper uses.
package v1;

public final class c_2 {
}
