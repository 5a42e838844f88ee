/*
 * Enumerates field value kinds. Each constant carries a default value: zero of the matching
 * numeric type, false, the empty string, ByteSequence.EMPTY, or null for ENUM and MESSAGE.
 */
package app.async;

public enum FieldJavaType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);
    public final Object defaultValue;

    FieldJavaType(Object obj) {
        this.defaultValue = obj;
    }
}
