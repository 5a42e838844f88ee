// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Guava: supplier); only what
// app.ads.internal.ProviderUtils uses.
package adscore;

public interface ValueSupplier {
    Object get();
}
