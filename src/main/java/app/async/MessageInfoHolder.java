/*
 * Describes a message type: flags, schema info and whether it is proto2.
 */
package app.async;

public interface MessageInfoHolder {
    int getFlags();
    MessageSchemaLite getSchemaInfo();
    boolean isProto2();
}
