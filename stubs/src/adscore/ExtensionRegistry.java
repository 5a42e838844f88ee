// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk protobuf: extension registry); only
// what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class ExtensionRegistry {
    public static final ExtensionRegistry DEFAULT = new ExtensionRegistry();
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
