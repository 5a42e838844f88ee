// Compile stand-in for an opaque SDK internal (shrunk protobuf: the empty entry set of a sorted array map); only
// what app.async.FieldSet uses.
package collect;

import java.util.Collections;

public final class EmptyEntrySet {
    public static final Iterable<Object> INSTANCE = Collections.emptySet();
}
