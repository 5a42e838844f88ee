// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: flag holder; the cast service is not
// rebuilt, its flags read false); only what app.async.FlagSupplier uses.
package featureflags;

import java.util.function.Supplier;

public final class FeatureFlagHolder {
    public static final Supplier<FeatureFlagSet> instance = () -> () -> Boolean.FALSE;
}
