// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): the global serialization registry.
package internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistryHolder {
    public static final SerializationRegistryHolder GLOBAL = new SerializationRegistryHolder();

    public final AtomicReference<SerializationRegistry> registry = new AtomicReference<>(new SerializationRegistry());

    public CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        KeyParser parser = registry.get().keyParsers.get(new ParserKey(KeySerialization.class, serialization.objectId));
        if (parser == null) {
            throw new GeneralSecurityException("No key parser for " + serialization.objectId);
        }
        return parser.parse(serialization);
    }
}
