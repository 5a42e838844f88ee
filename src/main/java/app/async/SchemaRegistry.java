/*
 * Maps each message class to its schema operations, shared process-wide through INSTANCE. register
 * stores or replaces an entry, and schemaFor reads it back. A class that was never registered
 * falls back to a minimal set of operations built on MessageBase.
 */
package app.async;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One schema per message class.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * A concurrent map, so registering and looking up can happen on different threads without
     * extra locking.
     */
    private final ConcurrentHashMap<Class<?>, SchemaOps> schemas = new ConcurrentHashMap<>();

    public void register(Class<?> cls, SchemaOps schema) {
        // Registering the same class again replaces the earlier schema.
        schemas.put(cls, schema);
    }

    /**
     * A class with no registered schema gets one that only marks its messages immutable.
     */
    public SchemaOps schemaFor(Class<?> cls) {
        SchemaOps schema = schemas.get(cls);
        return schema != null ? schema : IMMUTABLE_ONLY;
    }

    /**
     * The fallback hashes by identity, merges and builds through MessageBase itself, reports size
     * 0 and writes nothing.
     */
    private static final SchemaOps IMMUTABLE_ONLY = new SchemaOps() {
        @Override
        public void clearAll() {
        }

        @Override
        public int hashCodeOf(Object obj) {
            // Identity hash, so two messages with equal contents can hash differently under this
            // fallback.
            return System.identityHashCode(obj);
        }

        @Override
        public void makeImmutable(Object obj) {
            ((MessageBase) obj).markImmutable();
        }

        @Override
        public Object mergeFrom(Object obj, Object obj2) {
            ((MessageBase) obj).mergeFieldsFrom((MessageBase) obj2);
            return obj;
        }

        @Override
        public Object newBuilderFrom(Object obj) {
            // Gets a builder from the message's own createBuilder, then copies the message into
            // it.
            return ((MessageBase) obj).createBuilder().mergeFrom((MessageBase) obj);
        }

        @Override
        public int sizeOf(Object obj) {
            return 0;
        }

        @Override
        public void writeTo(Object obj, Object obj2) {
        }
    };
}
