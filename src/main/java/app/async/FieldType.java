/*
 * Maps each wire type to the Java type its values are held as. Several wire types share one:
 * INT32, UINT32, SINT32, FIXED32 and SFIXED32 all map to INT, and GROUP and MESSAGE both map to
 * MESSAGE.
 */
package app.async;

/**
 * The wire type of a message field and the Java type its values have.
 */
public enum FieldType {
    DOUBLE(FieldJavaType.DOUBLE),
    FLOAT(FieldJavaType.FLOAT),
    INT64(FieldJavaType.LONG),
    UINT64(FieldJavaType.LONG),
    INT32(FieldJavaType.INT),
    FIXED64(FieldJavaType.LONG),
    FIXED32(FieldJavaType.INT),
    BOOL(FieldJavaType.BOOLEAN),
    STRING(FieldJavaType.STRING),
    GROUP(FieldJavaType.MESSAGE),
    MESSAGE(FieldJavaType.MESSAGE),
    BYTES(FieldJavaType.BYTE_STRING),
    UINT32(FieldJavaType.INT),
    ENUM(FieldJavaType.ENUM),
    SFIXED32(FieldJavaType.INT),
    SFIXED64(FieldJavaType.LONG),
    SINT32(FieldJavaType.INT),
    SINT64(FieldJavaType.LONG);

    public final FieldJavaType javaType;

    FieldType(FieldJavaType javaType) {
        this.javaType = javaType;
    }
}
