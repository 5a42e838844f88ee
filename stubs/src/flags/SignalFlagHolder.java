// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag holder; the ad service is not
// rebuilt, its flags read false); only what app.ads.internal.AdRequestSignalsProvider uses.
package flags;

import java.util.function.Supplier;

public final class SignalFlagHolder {
    public static final Supplier<SignalFlagValues> SUPPLIER = () -> () -> Boolean.FALSE;
}
