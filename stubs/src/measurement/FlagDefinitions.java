// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag registry); only what
// app.ads.internal.AdRequestSignalsProvider, AdsServiceAdapter uses.
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class FlagDefinitions {
    public static final List<Object> ALL = new ArrayList<>();
}
