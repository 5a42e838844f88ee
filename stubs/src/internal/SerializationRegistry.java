// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): the registered key parsers (none are registered here).
package internal;

import java.util.HashMap;
import java.util.Map;

public final class SerializationRegistry {
    public final Map<ParserKey, KeyParser> keyParsers = new HashMap<>();
}
