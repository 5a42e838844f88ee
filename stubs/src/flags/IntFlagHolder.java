// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag holder; the ad service is not
// rebuilt, its flags read 0); only what app.ads.internal.AdsServiceAdapter uses.
package flags;

import java.util.function.Supplier;

public final class IntFlagHolder {
    public static final Supplier<IntFlagValues> SUPPLIER = () -> () -> 0L;
}
