// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: flag registry); only what
// app.async.FlagSupplier uses.
package flags;

import java.util.ArrayList;
import java.util.List;

public final class SupplierRegistry {
    public static final List<Object> entries = new ArrayList<>();
}
