// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: flag values); only what
// app.async.FlagSupplier uses.
package featureflags;

public interface FeatureFlagSet {
    Object readFlag();
}
