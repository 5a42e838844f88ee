// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag values holder; the ad service is
// not rebuilt, its flags read false); only what app.ads.internal.AdSignalHelper uses.
package y7;

import java.util.function.Supplier;

public final class s9_2 {
    public static final Supplier<w9_2> B = () -> () -> Boolean.FALSE;
}
