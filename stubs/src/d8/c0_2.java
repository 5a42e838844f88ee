// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag registry); only what
// app.ads.internal.AdSignalHelper uses.
package d8;

import java.util.ArrayList;
import java.util.List;

public final class c0_2 {
    public static final List<Object> a = new ArrayList<>();
}
