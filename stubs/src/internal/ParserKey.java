// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): lookup key of a key parser (serialization class and object id).
package internal;

import java.util.Objects;

public final class ParserKey {
    private final Class<?> serializationClass;
    private final Object objectId;

    public ParserKey(Class<?> serializationClass, Object objectId) {
        this.serializationClass = serializationClass;
        this.objectId = objectId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParserKey)) {
            return false;
        }
        ParserKey other = (ParserKey) o;
        return serializationClass.equals(other.serializationClass) && Objects.equals(objectId, other.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, objectId);
    }
}
