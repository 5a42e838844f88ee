// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag registry); only what
// app.async.ProviderAdapter and PdfBarcodeEncoder uses.
package d8;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List<Object> REGISTERED = new ArrayList<>();
}
