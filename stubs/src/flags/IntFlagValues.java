// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag values); only what
// app.ads.internal.AdsServiceAdapter uses.
package flags;

public interface IntFlagValues {
    long getValue();
}
